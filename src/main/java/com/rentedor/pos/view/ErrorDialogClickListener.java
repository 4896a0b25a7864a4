/*
 * Handles the 返回 button of the error dialog built by DialogHelper.showError; pressing it just
 * dismisses the dialog with no further action.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 接收错误提示对话框中操作的事件
 */
final class ErrorDialogClickListener implements OnClickListener {
	private DialogHelper owner;

	ErrorDialogClickListener(DialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
