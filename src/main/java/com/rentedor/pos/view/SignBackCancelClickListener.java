/*
 * Dismisses the sign-out confirm dialog when this button listener fires; no logout request is sent
 * from it.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 签退取消按钮监听器
 */
final class SignBackCancelClickListener implements DialogInterface.OnClickListener {

    /**
     * 外部类监听器
     */
    private SignBackClickListener signBackListener;

    SignBackCancelClickListener(SignBackClickListener l) {
        signBackListener = l;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
