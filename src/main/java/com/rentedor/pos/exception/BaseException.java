/*
 * Root checked exception of the app; ActionTask catches this type, so every subclass reaches
 * Callback.onError.
 */
package com.rentedor.pos.exception;

/**
 * 所有异常的基类
 */
public class BaseException extends Exception {

    public BaseException() {
    }

    public BaseException(Exception cause) {
        super(cause);
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Exception cause) {
        super(message, cause);
    }

}
