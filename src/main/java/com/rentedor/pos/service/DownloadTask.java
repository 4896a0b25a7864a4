/*
 * Runs on a background thread to download the upgrade APK for an UpgradeService and report the
 * outcome to the service's download handler. It reads the URL, directory and file fields that
 * onStartCommand sets before starting it. It sends what 0 for a finished download and 1 for a
 * failure.
 */
package com.rentedor.pos.service;

import android.os.Message;

final class DownloadTask implements Runnable {
    private UpgradeService service;
    private Message message;

    DownloadTask(UpgradeService service) {
        this.service = service;
        this.message = service.downloadHandler.obtainMessage();
    }

    @Override
    public final void run() {
        if (service.upgradeApkUrl != null) {
            message.what = 0;

            try {
                if (!service.saveDir.exists()) {
                    service.saveDir.mkdirs();
                }
                long fileSize;
                if (!service.apkFile.exists()) {
                    service.apkFile.createNewFile();
                }

                fileSize = service.downloadFile(service.upgradeApkUrl, service.apkFile);

                // No exception but zero bytes written, such as an empty response body, still
                // counts as a failure.
                if (fileSize <= 0L) {
                    message.what = 1;
                }
                service.downloadHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                this.message.what = 1;
                service.downloadHandler.sendMessage(this.message);
            }
        }
    }
}
