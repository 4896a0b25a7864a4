/*
 * Copies the result of the main screen's upgrade check into MainFrameActivity fields and then asks
 * it to show the upgrade dialog; errors are dropped without any message.
 */
package com.rentedor.pos.view;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.model.MapEntity;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 主页检查升级的回调
 */
final class MainFrameCallback extends CallbackAdapter {
    private MainFrameActivity activity;

    MainFrameCallback(MainFrameActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void onError(BaseException error) {
	//主界面的检查升级不提示错误
    }

    @SuppressWarnings("boxing")
    @Override
    public final void onSuccess(Object entity) {
	MapEntity mapEntity = (MapEntity) entity;
	activity.hasUpgrade = mapEntity.getBoolean(0);
	// When no upgrade is reported, the URL, message and checked flag keep their previous values;
	// showUpgradeDialog runs either way.
	if (activity.hasUpgrade) {
	    activity.upgradeApkUrl = mapEntity.getString(1);
	    activity.upgradeMessage = mapEntity.getString(2);
	    activity.upgradeChecked = mapEntity.getBoolean(5);
	}

	MainFrameActivity.showUpgradeDialog(activity);
    }

    @Override
    public final void onStart() {
	super.onStart();
    }
}
