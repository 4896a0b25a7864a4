/*
 * Receives the download task's result on the main thread, where onStartCommand created it, and
 * turns that result into the final notification, a broadcast and service shutdown. Code 0 points
 * the notification at the downloaded APK under the package-archive MIME type. Code 1 swaps the
 * progress text for a failure message and keeps the service's current pending intent. Every code
 * clears the service's downloading flag, so a later start command can begin a new download.
 */
package com.rentedor.pos.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.rentedor.pos.R;
import com.rentedor.pos.util.LogUtil;

/**
 * 下载处理Handler
 */
final class UpgradeHandler extends Handler {
    private UpgradeService service;

    UpgradeHandler(UpgradeService service) {
        this.service = service;
    }

    /**
     * Listeners for this action get downloadDone true on both success and failure, so the extra
     * alone does not say which one happened.
     */
    private void notifyActivity(){
        LogUtil.debug("sendMsg2Activity");
        //发送广播
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.rentedor.pos.service.UpgradeService");
        broadcastIntent.putExtra("downloadDone", true);
        service.context.sendBroadcast(broadcastIntent);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Cleared before the switch, so this happens for every code, including unknown ones.
        service.downloading = false;
        switch (msg.what) {
            case 0:
                Uri path = Uri.fromFile(service.apkFile);
                Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                openFileIntent.setDataAndType(path, "application/vnd.android.package-archive");
                // Replaces the service's pending intent, so a tap on the notification opens the
                // APK instead of the launch activity.
                service.pendingIntent = PendingIntent.getActivity(service, 0, openFileIntent, 0);
                //status bar
                service.notification.defaults = Notification.DEFAULT_SOUND;
                service.notification.setLatestEventInfo(service, service.getString(R.string.upgrade_notification_title), service.getString(R.string.upgrade_click2install), service.pendingIntent);
                service.notificationManager.notify(UpgradeConfig.NOTIFICATION_ID, service.notification);
                //async msg to main activity
                notifyActivity();
                service.stopSelf();
                break;
            case 1:
                //错误处理
                service.notification.setLatestEventInfo(service, service.getString(R.string.upgrade_notification_title), service.getString(R.string.upgrade_download_failed), service.pendingIntent);
                service.notificationManager.notify(UpgradeConfig.NOTIFICATION_ID, service.notification);
                //async msg to main activity
                notifyActivity();
                service.stopSelf();
                break;
            default:
                break;
        }
        // Runs after every case, so an unknown what value also ends the service.
        service.stopService(service.launchIntent);
        service.stopSelf();
    }
}
