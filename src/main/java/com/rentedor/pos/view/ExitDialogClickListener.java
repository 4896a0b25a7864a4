/*
 * On a button press in the exit dialog, dismisses the dialog and then finishes the activity held
 * by the CouponDetailConsumeCallback owner, so either response leaves the screen.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 接收退出提示框中点击的事件
 */
final class ExitDialogClickListener implements OnClickListener {
	private CouponDetailConsumeCallback owner;

	ExitDialogClickListener(CouponDetailConsumeCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.activity.finish();
	}
}
