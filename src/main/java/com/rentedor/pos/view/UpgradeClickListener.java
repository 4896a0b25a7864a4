/*
 * Starts a manual version check from the More screen when a network and mounted external storage
 * are both available, passing a MoreActivityCallback for that screen; otherwise it only shows a
 * message asking to check the connection or SD card.
 */
package com.rentedor.pos.view;

import android.os.Environment;
import android.view.View;

import com.rentedor.pos.util.NetworkUtil;

/**
 * 版本升级监听器
 */
final class UpgradeClickListener implements View.OnClickListener {
    /**
     * 外部类Activity
     */
    private MoreActivity activity;

    UpgradeClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 判断sd卡是否存在
        boolean sdCardAvailable = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
        if (NetworkUtil.isNetworkAvailable() && sdCardAvailable) {
            activity.versionService.fetch(new MoreActivityCallback(
                    activity));
        } else {
            activity.dialogs.showMessage(
                    "请检查网络连接或者SD卡是否存在!");
        }
    }
}
