/*
 * Turns any message into a request for the next store page, computed from how many rows the
 * adapter already holds, and passes it to storeLoader.sync.
 */
package com.rentedor.pos.view;

import android.os.Handler;
import android.os.Message;

/**
 * 处理下滑事件的处理器
 */
final class UseStorePageHandler extends Handler {
	private UseStoreActivity activity;

	UseStorePageHandler(UseStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		int currentSize = activity.storeAdapter.getCount();

		// Integer division: 20 rows with pageSize 10 request page 3; pageSize must not be 0.
		int page = (currentSize / activity.pageSize) + 1;
		String[] params = new String[3];
		params[0] = activity.couponId;
		params[1] = String.valueOf(page);
		params[2] = String.valueOf(activity.pageSize);

		activity.storeLoader.sync(new UseStoreLoadCallback(activity), params);
	}
}
