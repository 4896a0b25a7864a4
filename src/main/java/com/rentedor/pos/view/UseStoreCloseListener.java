/*
 * Closes the store list screen on click by finishing the UseStoreActivity supplied to the
 * constructor.
 */
package com.rentedor.pos.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 响应关闭操作
 */
final class UseStoreCloseListener implements OnClickListener {
	private UseStoreActivity activity;

	UseStoreCloseListener(UseStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
