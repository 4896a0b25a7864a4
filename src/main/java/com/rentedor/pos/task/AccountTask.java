/*
 * Runs account actions in the background: save logs in through SaveAction under slot 1, and clear
 * empties SessionStore through ClearAction under slot 2, so the two never cancel each other.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.model.LoginModel;

/**
 * 异步操作 - 本地账户
 */
public final class AccountTask extends TaskRunner {

    private LoginModel store;

    public AccountTask() {
        store = new LoginModel();
    }

    public final void clear(Callback callback) {
        run(2, callback, new ClearAction(this));
    }

    public final void save(Callback callback, String[] params) {
        run(1, callback, new SaveAction(this), params);
    }
}
