/*
 * Sends the sign-out request when the confirm choice is clicked, calling clear on the More
 * screen's account task with a LogoutCallback for that screen.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

final class SignBackConfirmListener implements DialogInterface.OnClickListener {

    private SignBackClickListener signBackListener;

    SignBackConfirmListener(SignBackClickListener l) {
        signBackListener = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 发起签退请求
        signBackListener.activity.accountService.clear(new LogoutCallback(signBackListener.activity));
    }
}
