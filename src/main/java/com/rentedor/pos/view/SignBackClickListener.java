/*
 * Asks for confirmation before signing out. A click on the sign-out row shows a two-choice dialog
 * whose confirm, back and cancel listeners each receive this listener. Through it, the confirm
 * listener reaches the More screen's account task.
 */
package com.rentedor.pos.view;

import android.view.View;

import com.rentedor.pos.R;

/**
 * 签退监听器
 */
final class SignBackClickListener implements View.OnClickListener {

    /**
     * 外部类Activity
     */
    final MoreActivity activity;

    SignBackClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 提示确认协助提供退出选项
        activity.dialogs.showTwoChoiceDialog(activity.getString(R.string.comm_sign_back),
                activity.getString(R.string.comm_sign_back_confirm), activity.getString(R.string.comm_sign_back),
                activity.getString(R.string.comm_btn_back), new SignBackConfirmListener(this),
                new SignBackCancelClickListener(this), new SignBackDismissCancelListener(this));
    }
}
