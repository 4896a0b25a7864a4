/*
 * Dismisses the More screen's upgrade dialog when it is cancelled, so no upgrade starts and the
 * screen's upgrade fields stay as they were.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 升级对话框取消监听器，取消时关闭对话框
 */
final class MoreDismissCancelListener implements DialogInterface.OnCancelListener {
    /**
     * 外部类Activity
     */
    private MoreActivity activity;

    MoreDismissCancelListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
