/*
 * Dismisses the sign-out confirm dialog when it is cancelled, so no logout request is sent.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 签退对话框取消监听器，取消时关闭对话框
 */
final class SignBackDismissCancelListener implements DialogInterface.OnCancelListener {
	
	private SignBackClickListener signBackListener;
	
	SignBackDismissCancelListener(SignBackClickListener l) {
		signBackListener = l;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
