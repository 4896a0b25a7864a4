/*
 * Handles one page load for the store list: the footer comes off while loading, stores are
 * appended on success, and the footer goes back when more remain or the load fails.
 */
package com.rentedor.pos.view;

import java.util.ArrayList;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 用券门店信息获取
 */
final class UseStoreLoadCallback extends CallbackAdapter {

	private UseStoreActivity activity;

	UseStoreLoadCallback(UseStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(BaseException error) {
		// onStart took the footer away: it comes back as the retry control.
		activity.storeList.addFooterView(activity.loadMoreFooter);
		activity.dialogs.showError(error);
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (activity.storeList.getFooterViewsCount() > 0) {
			activity.storeList.removeFooterView(activity.loadMoreFooter);
		}
	}

	@SuppressWarnings({ "boxing", "rawtypes", "unchecked" })
	@Override
	public final void onSuccess(Object entity) {

		Object[] response = (Object[]) entity;

		ArrayList stores = (ArrayList) response[0];
		// response[1] may be any object whose text is an integer; anything else throws
		// NumberFormatException.
		activity.storeTotal = Integer.parseInt(response[1].toString());

		activity.stores.addAll(activity.stores.size(), stores);
		// Example: storeTotal 25 against an adapter count of 20 puts the footer back for the next
		// page; at 25 of 25 it stays off.
		if (activity.storeTotal > activity.storeAdapter.getCount()) {
			activity.storeList.addFooterView(activity.loadMoreFooter);
		}

		activity.storeAdapter.notifyDataSetChanged();
	}
}
