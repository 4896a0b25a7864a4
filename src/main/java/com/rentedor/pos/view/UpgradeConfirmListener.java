/*
 * Starts UpgradeService for the main frame with the app name's string id and the activity's APK
 * address, then dismisses the upgrade dialog.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.rentedor.pos.R;
import com.rentedor.pos.service.UpgradeService;

/**
 * 对话框中设置进行升级
 */
final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    /**
     * 外部类Activity
     */
    private MainFrameActivity activity;

    UpgradeConfirmListener(MainFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, UpgradeService.class);
        intent.putExtra("titleId", R.string.app_name);
        // upgradeApkUrl is an empty string until it is assigned.
        intent.putExtra("upgradeApkUrl", activity.upgradeApkUrl);
        activity.startService(intent);
        dialog.dismiss();
    }
}
