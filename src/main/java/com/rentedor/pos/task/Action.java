/*
 * One unit of background work run by ActionTask; params are exactly what the TaskRunner caller
 * passed.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;

/**
 * Action Definition
 */
public interface Action {
    public Object execute(Object... params) throws AppException;
}
