/*
 * Handles cancellation, such as a back-press, of the error dialog built by DialogHelper.showError,
 * and only dismisses that dialog.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * 接收错误提示对话框的取消事件
 */
final class ErrorDialogCancelListener implements OnCancelListener {
	private DialogHelper owner;

	ErrorDialogCancelListener(DialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
