/*
 * Restores a saved session through the owning VerifyTask's SessionRestorer and returns the outcome
 * as a Boolean.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.exception.DatabaseException;

/**
 * 验证动作
 */
final class VerifyAction implements Action {

    private VerifyTask task;

    VerifyAction(VerifyTask task) {
        this.task = task;
    }

    private Boolean checkAuth() {
        Boolean result = false;
        try {
            result = task.auth.restoreSession();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final Object execute(Object... params) {
        return checkAuth();
    }

}
