/*
 * Dismisses a dialog when it is cancelled, so a cancel always leaves that dialog closed whatever
 * the helper holds.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * 系统中使用的对话框
     */
    private DialogHelper dialogs;

    DialogCancelListener(DialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
