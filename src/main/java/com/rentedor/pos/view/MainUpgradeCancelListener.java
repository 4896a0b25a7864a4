/*
 * Closes the main frame's upgrade dialog when it is cancelled, so cancelling starts no service and
 * changes no upgrade field.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 自动升级取消监听器,取消时关闭对话框
 */
final class MainUpgradeCancelListener implements DialogInterface.OnCancelListener {
    /**
     * 外部类Activity
     */
    private MainFrameActivity activity;

    MainUpgradeCancelListener(MainFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
