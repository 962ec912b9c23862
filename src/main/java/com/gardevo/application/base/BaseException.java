/*
 * Unchecked exception that carries only a message.
 */
package com.gardevo.application.base;

public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
