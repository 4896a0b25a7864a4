/*
 * When the exit dialog is cancelled, finishes the activity reached through the
 * CouponDetailConsumeCallback owner, then dismisses the dialog, so cancelling also leaves that
 * screen.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * 接收退出提示框中取消的事件
 */
final class ExitDialogCancelListener implements OnCancelListener {
	private CouponDetailConsumeCallback owner;

	ExitDialogCancelListener(CouponDetailConsumeCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.activity.finish();
		dialog.dismiss();
	}
}
