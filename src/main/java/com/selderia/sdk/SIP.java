/*
 * Declares native entry points, plus INVALID_LINE, the line id that VideoSource treats as having
 * no stream.
 */
package com.selderia.sdk;

public class SIP {
    public static final int INVALID_LINE = 0;

    public static native void setIP(String string);
    public static native void setPlay(long callAnswer);

    public static native
    long
    getApi();
}
