/*
 * Handles the result of a login request on LoginActivity. A true result opens the main frame and
 * finishes the login screen, while an error shows a dialog and clears the loading state.
 */
package com.rentedor.pos.view;

import android.content.Intent;

import com.rentedor.pos.R;
import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 用户登录回调
 */
final class LoginCallback extends CallbackAdapter {
    /**
     * 登录界面
     */
    private LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onError(BaseException ex) {
        // The loading state is cleared on error too, so the form is usable again behind the
        // dialog.
        activity.dialogs.showError(ex);
        activity.showLoading(false);
    }

    @Override
    public final void onSuccess(Object data) {
        Boolean suc = (Boolean) data;
        // A false or missing result clears the loading state, so the user can try again.
        if (Boolean.TRUE.equals(suc)) {
            Intent intent = new Intent();
            intent.setClass(activity, MainFrameActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // Finishing here keeps back from returning to the login screen.
            activity.finish();
        } else {
            activity.showLoading(false);
        }
    }
}
