/*
 * Request-side AppException; the one-String constructor reaches AppException(String), which keeps
 * the text as detail, not as the message.
 */
package com.rentedor.pos.exception;

/**
 * 请求异常
 */
public final class RequestException extends AppException {

    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }
    
    public RequestException(String message, Exception cause) {
        super(message, cause);
    }
    
}
