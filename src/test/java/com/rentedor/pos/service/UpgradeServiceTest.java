package com.rentedor.pos.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.rentedor.pos.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UpgradeServiceTest extends AppTest {

    @Test
    public void mainFrameOffersTheNewerVersionAndTheServiceDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.setNewestVersion("1.1", "修复了券查询");
        logIn();
        await(() -> "修复了券查询".equals(dialogMessage()));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent upgrade = shadowOf(app).getNextStartedService();

        Robolectric.buildService(UpgradeService.class, upgrade).create().startCommand(0, 1);
        await(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Intent done = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.rentedor.pos.service.UpgradeService", done.getAction());
        assertTrue(done.getBooleanExtra("downloadDone", false));

        File apk = new File(Environment.getExternalStorageDirectory(), "app/download/星海终端.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "upgrade.apk")), Files.readAllBytes(apk.toPath()));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(UpgradeConfig.NOTIFICATION_ID);
        Intent install = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
