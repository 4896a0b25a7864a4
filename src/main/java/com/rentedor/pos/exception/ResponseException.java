/*
 * Response-side AppException carrying both a detail and a message, passed on in that order.
 */
package com.rentedor.pos.exception;

/**
 * 响应异常
 */
public final class ResponseException extends AppException {

    public ResponseException() {
    }

    public ResponseException(String detail, String message) {
        super(detail, message);
    }

}
