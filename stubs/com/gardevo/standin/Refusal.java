// Part of the stand-in for the business HTTP server: a refused call (envelope code and message).
package com.gardevo.standin;

/** Thrown by a handler: the server answers the envelope with this code and message, no data. */
public class Refusal extends Exception {
    public final int code;

    public Refusal(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A business refusal ({@link BusinessServer#CODE_REFUSED}). */
    public Refusal(String message) {
        this(BusinessServer.CODE_REFUSED, message);
    }
}
