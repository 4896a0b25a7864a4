/*
 * Clears SessionStore on the background thread and returns true whatever happens; it ignores its
 * params.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.model.SessionStore;

/**
 * 清空动作
 */
final class ClearAction implements Action {

    private AccountTask task;

    ClearAction(AccountTask task) {
        this.task = task;
    }

    @Override
    public final Object execute(Object... params) {
        SessionStore.clear();
        return true;
    }
}
