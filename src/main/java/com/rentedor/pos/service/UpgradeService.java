/*
 * Downloads an app upgrade APK to external storage in the background and shows progress in a
 * status-bar notification. onStartCommand checks the downloading flag, network and storage, then
 * reads the URL and a string resource id for the file name from the intent. It builds the
 * notification and starts a DownloadTask thread. That task calls downloadFile, which streams the
 * response to disk and updates the percentage, and then posts the result to downloadHandler, an
 * UpgradeHandler that finishes the notification and stops the service. The fields are
 * package-private because the task and handler read and write them directly.
 */
package com.rentedor.pos.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.rentedor.pos.R;
import com.rentedor.pos.util.LogUtil;
import com.rentedor.pos.view.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用程序更新Service
 */
public class UpgradeService extends Service {
    String upgradeApkUrl = null;
    private int titleId = 0;
    File saveDir = null;
    File apkFile = null;
    NotificationManager notificationManager = null;
    Notification notification = null;
    Intent launchIntent = null;
    PendingIntent pendingIntent = null;
    Context context;
    /**
     * Set on entry to onStartCommand and cleared only by UpgradeHandler, so start commands that
     * arrive during a download are ignored.
     */
    boolean downloading = false;
    /**
     * Created in onStartCommand on the main thread, so its messages are handled there;
     * DownloadTask takes its message from this handler in the task's constructor.
     */
    Handler downloadHandler;

    /**
     * 文件下载方法
     *
     * @return 已下载的字节数
     */
    public final long downloadFile(final String url, final File saveFile) throws IOException {
        // Counts the bytes actually written; DownloadTask treats a return of 0 as failure.
        long fileSize = 0L;
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;

        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestProperty("User-Agent", "PacificHttpClient");
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);

            // getContentLength returns -1 when the server gives no length, and then the progress
            // updates and the completeness check below are skipped.
            int contentLength = connection.getContentLength();
            // Only 404 is rejected here; other error status codes fail when getInputStream throws
            // for them.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception(">>>>>>>>download error 404");
            }
            input = connection.getInputStream();
            // Opening with false truncates any earlier partial file instead of appending to it.
            output = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[4096];
            int readSize = 0;
            int step = 0;
            while ((readSize = input.read(buffer)) > 0) {
                output.write(buffer, 0, readSize);
                fileSize += readSize;
                // The first chunk always updates, since step is 0. After that an update needs the
                // percentage minus 10 to exceed step, and step rises by 10 each time. For example,
                // with contentLength 1000 the first chunk of 40 bytes shows 4% and sets step to
                // 10, the next update comes at 21%, and the one after at 31%. fileSize*100L stays
                // long, so large files do not overflow before the division.
                if (contentLength > 0 && (step == 0 || (int) (fileSize * 100L / contentLength) - 10 > step)) {
                    //不能频繁刷新界面
                    step += 10;
                    notification.setLatestEventInfo(UpgradeService.this, getString(R.string.upgrade_downloading), (int) (fileSize * 100L / contentLength) + "%",
                            pendingIntent);
                    notificationManager.notify(UpgradeConfig.NOTIFICATION_ID, notification);
                }
            }
            // A known length that the stream stops short of becomes an exception, so the caller
            // sees a failure rather than a smaller byte count.
            if (contentLength > 0 && fileSize < contentLength) {
                throw new Exception(">>>>>>>>download cut short");
            }
        } catch (Exception e) {
            LogUtil.debug(">>>>>>>>download error");
            e.printStackTrace();
            // Every failure, including the 404 and short-read cases, reaches the caller as an
            // IOException, which DownloadTask turns into message 1.
            throw new IOException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }

        return fileSize;
    }

    /**
     * 执行
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Used for the toast below and for UpgradeHandler's broadcast.
        context = this;
        //如果服务已经开启，直接退出
        if (downloading) {
            // Leaves the running download untouched.
            return super.onStartCommand(intent, flags, startId);
        }
        //下载开始标志
        downloading = true;
        boolean hasConnected = false;
        //判断是否有可用的网络
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            hasConnected = true;
        }
        //没有可用的网络，直接退出
        if (!hasConnected) {
            Toast.makeText(context, R.string.comm_no_internet, Toast.LENGTH_SHORT).show();
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        //取得SDCard状态
        String sdStatus = Environment.getExternalStorageState();
        // The APK is saved on external storage, so that storage must be mounted.
        if (!Environment.MEDIA_MOUNTED.equals(sdStatus)) {
            //SDCard不可用则直接退出
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        downloadHandler = new UpgradeHandler(this);
        // 启动任务
        if (intent == null) {
            // The system passes a null intent when it restarts the service, and such an intent
            // carries no URL, so the service stops.
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // titleId must name a valid string resource, because getString below throws for an unknown
        // id such as the default 0.
        titleId = intent.getIntExtra("titleId", 0);
        upgradeApkUrl = intent.getStringExtra("upgradeApkUrl");
        saveDir = new File(Environment.getExternalStorageDirectory(), UpgradeConfig.DOWNLOAD_PATH);
        // The file name is that resource's text plus .apk, inside saveDir.
        apkFile = new File(saveDir.getPath(), getResources().getString(titleId) + ".apk");
        LogUtil.debug("==upgradeApkUrl==:" + upgradeApkUrl);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        launchIntent = new Intent(UpgradeService.this, LaunchActivity.class);
        // The first pending intent returns the user to the launch activity; UpgradeHandler
        // replaces it with an install intent on success.
        pendingIntent = PendingIntent.getActivity(UpgradeService.this, 0, launchIntent, 0);
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = getString(R.string.upgrade_start_download);
        notification.setLatestEventInfo(UpgradeService.this, getString(R.string.upgrade_notification_title), "0%", pendingIntent);
        notificationManager.notify(UpgradeConfig.NOTIFICATION_ID, notification);

        // Started only after every field above is set, because the task reads them when it runs.
        new Thread(new DownloadTask(this)).start();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
