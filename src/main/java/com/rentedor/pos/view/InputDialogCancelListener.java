/*
 * Handles cancelling of the input dialog used with CouponConsumeCallback by dismissing it; the
 * activity's code input is left as it was.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * 用户输入对话取消事件监听
 */
final class InputDialogCancelListener implements OnCancelListener {
	private CouponConsumeCallback owner;

	InputDialogCancelListener(CouponConsumeCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
