/*
 * Checks in the background whether a stored session can be restored, running VerifyAction under
 * slot 1.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.model.SessionRestorer;
import com.rentedor.pos.model.UpdateModel;

/**
 * 异步操作 - 验证本地账户
 */
public final class VerifyTask extends TaskRunner {

    /**
     * Package-private so VerifyAction can call restoreSession.
     */
    SessionRestorer auth;
    private UpdateModel store;

    public VerifyTask() {
        auth = new SessionRestorer();
        store = new UpdateModel();
    }

    public final void verify(Callback callback) {
        run(1, callback, new VerifyAction(this));
    }
}
