/*
 * On the dialog's button, selects all text in the owner activity's codeInput field before
 * dismissing the dialog, so the next typing replaces the whole entry.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 用户输入对话框选择全部按钮的事件监听
 */
final class InputDialogSelectAllListener implements OnClickListener {
	private CouponConsumeCallback owner;

	InputDialogSelectAllListener(CouponConsumeCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.codeInput.selectAll();
		dialog.dismiss();
	}
}
