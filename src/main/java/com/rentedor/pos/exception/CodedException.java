package com.rentedor.pos.exception;

/**
 * 编码异常
 */
public final class CodedException extends AppException {

    // 错误代码
    @SuppressWarnings("unused")
    private int code = -1;
}
