/*
 * Application-level exception that adds an optional detail string, kept apart from the message
 * given to BaseException.
 */
package com.rentedor.pos.exception;

/**
 * 应用程序异常类
 */
public class AppException extends BaseException {

    /**
     * Stays null unless a constructor with a detail argument is used.
     */
    private String detail = null;

    public AppException() {
    }

    public AppException(Exception cause) {
        super(cause);
    }

    public AppException(String detail) {
        super();
        this.detail = detail;
    }

    public AppException(String message, Exception cause) {
        super(message, cause);
    }

    /**
     * Detail comes first and message second; both are String, so swapped arguments still compile.
     */
    public AppException(String detail, String message) {
        super(message);
        this.detail = detail;
    }

}
