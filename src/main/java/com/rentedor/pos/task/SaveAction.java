package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.model.LoginModel;

/**
 * 保存动作
 */
final class SaveAction implements Action {

    private AccountTask task;

    SaveAction(AccountTask task) {
        this.task = task;
    }

    @Override
    public final Object execute(Object... params) throws AppException {
        // params: device token, then user account. Success is signalled by true, and failures
        // arrive as AppException.
        String deviceToken = ((String[]) params)[0];
        String userAccount = ((String[]) params)[1];

        LoginModel.login(deviceToken, userAccount);
        return true;
    }

}
