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
        // params: mobile, then password MD5. Success is signalled by true, and failures
        // arrive as AppException.
        String mobile = ((String[]) params)[0];
        String password = ((String[]) params)[1];

        LoginModel.login(mobile, password);
        return true;
    }

}
