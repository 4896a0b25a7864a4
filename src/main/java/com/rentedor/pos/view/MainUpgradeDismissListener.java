/*
 * Answers the upgrade dialog's postpone choice by only dismissing the dialog, so no service starts
 * and no upgrade field changes.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;

/**
 * 升级对话框"下次再说"按钮监听器
 */
final class MainUpgradeDismissListener implements DialogInterface.OnClickListener{
	/**
	 * 外部类Activity对象
	 */
	private MainFrameActivity activity;
	
	MainUpgradeDismissListener(MainFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
