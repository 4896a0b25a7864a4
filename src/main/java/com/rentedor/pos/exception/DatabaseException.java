/*
 * Checked exception for SQLite failures, thrown when the database can't be opened.
 */
package com.rentedor.pos.exception;

/**
 * 数据库异常
 */
public final class DatabaseException extends BaseException {
    
    public DatabaseException() {
    }

    public DatabaseException(Exception cause) {
        super(cause);
    }

    public DatabaseException(String message, Exception cause) {
        super(message, cause);
    }

}
