/*
 * Completes sign-out from the More screen. An error is shown in a dialog, and a true result clears
 * the stored session before MainFrameLauncher is called with the activity.
 */
package com.rentedor.pos.view;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.task.CallbackAdapter;
import com.rentedor.pos.util.MainFrameLauncher;

/**
 * 用户退出回调
 */
final class LogoutCallback extends CallbackAdapter {
    private MoreActivity activity;

    LogoutCallback(MoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(BaseException ex) {
        activity.dialogs.showError(ex);
    }

    @Override
    public final void onSuccess(Object data) {
        Boolean suc = (Boolean) data;
        // A false result leaves the stored session as it was.
        if (suc) {
            // 退出完成以后，清理会话
            SessionStore.clear();
            MainFrameLauncher.openMainFrame(activity);
        }
    }
}
