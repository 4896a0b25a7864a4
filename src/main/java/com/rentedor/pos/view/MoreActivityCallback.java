/*
 * Drives the more screen's version check: onStart shows loading, and both outcomes hide it. An
 * error is shown through the activity's DialogHelper, while a result is copied into the activity's
 * upgrade fields before showUpgradeResult runs.
 */
package com.rentedor.pos.view;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.model.MapEntity;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 更多页面的异步调用
 */
final class MoreActivityCallback extends CallbackAdapter {
	private MoreActivity activity;

	MoreActivityCallback(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(BaseException error) {
		activity.hideLoading();
		activity.dialogs.showError(error);
	}

	@SuppressWarnings("boxing")
	@Override
	public final void onSuccess(Object entity) {
		MapEntity mapEntity = (MapEntity) entity;
		activity.hasNewVersion = mapEntity.getBoolean(0);
		// The URL, message and upgrading flag are only overwritten when a new version is reported.
		if (activity.hasNewVersion) {
			activity.upgradeApkUrl = mapEntity.getString(1);
			activity.upgradeMessage = mapEntity.getString(2);

			activity.upgrading = mapEntity.getBoolean(5);
		}

		activity.hideLoading();
		MoreActivity.showUpgradeResult(activity);
	}

	@Override
	public final void onStart() {
		super.onStart();
		activity.showLoading();
	}
}
