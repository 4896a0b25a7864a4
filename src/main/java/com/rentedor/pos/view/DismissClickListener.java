/*
 * Dismisses a dialog when a button wired to this listener is clicked, whichever button index
 * arrives in which.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 对话框退出监听器
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * 系统中使用的对话框
     */
    private DialogHelper dialogs;

    DismissClickListener(DialogHelper dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
