/*
 * Checks for an app update through UpdateModel.checkUpdate on the background thread and ignores
 * its params.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.model.UpdateModel;

/**
 * 获取动作
 */
final class FetchAction implements Action {

    private FetchTask task;

    FetchAction(FetchTask task) {
        this.task = task;
    }

    @Override
    public final Object execute(Object... params) throws AppException {
        return UpdateModel.checkUpdate();
    }

}
