/*
 * Retry control for the store list: without a network it shows the no-internet message, otherwise
 * it queues a message on the activity's handler to load again.
 */
package com.rentedor.pos.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.rentedor.pos.R;
import com.rentedor.pos.util.NetworkUtil;

/**
 * 错误状态点击事件
 */
final class UseStoreRetryListener implements OnClickListener {
	private UseStoreActivity activity;

	UseStoreRetryListener(UseStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!NetworkUtil.isNetworkAvailable()) {
			activity.dialogs.showMessage(activity.getString(R.string.comm_no_internet));
		} else {
			activity.handler.sendEmptyMessageDelayed(0, 0);
		}
	}
}
