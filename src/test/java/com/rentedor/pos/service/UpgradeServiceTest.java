/*
 * Drives UpgradeService through one full download and through three ways a download fails. The
 * first test goes from the main frame's upgrade dialog to the service's finishing broadcast, the
 * saved APK and the install notification. The second test starts the service directly with an APK
 * URL. It checks that unmounted storage, a truncated response and a stopped server each make the
 * service stop itself without offering an install. Requests reach whichever peer the
 * http.proxyPort system property names, and the tests repoint that property between cases.
 */
package com.rentedor.pos.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import com.rentedor.pos.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UpgradeServiceTest extends AppTest {

    @Test
    public void mainFrameOffersTheNewerVersionAndTheServiceDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage must be mounted; the second test shows the service stops at once when it is not.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.setNewestVersion("1.1", "修复了券查询");
        logIn();
        // Logging in runs the version check, and the dialog's message is the release note set just
        // above.
        await(() -> "修复了券查询".equals(dialogMessage()));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Accepting the dialog only records the service intent under Robolectric, so the test
        // builds the service from that intent itself.
        Intent upgrade = shadowOf(app).getNextStartedService();

        Robolectric.buildService(UpgradeService.class, upgrade).create().startCommand(0, 1);
        // await runs the main looper until the service has sent a broadcast.
        await(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Intent done = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.rentedor.pos.service.UpgradeService", done.getAction());
        assertTrue(done.getBooleanExtra("downloadDone", false));

        // The saved file must match byte for byte what the server serves from stubs/upgrade.apk.
        File apk = new File(Environment.getExternalStorageDirectory(), "app/download/星海终端.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "upgrade.apk")), Files.readAllBytes(apk.toPath()));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(UpgradeConfig.NOTIFICATION_ID);
        // The install is offered through the notification's tap intent, which views the saved file
        // with the package-archive MIME type.
        Intent install = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * The host in the URL does not decide where the request goes, because every request travels
     * through the proxy port.
     */
    private static UpgradeService startDownload() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeService.class)
                .putExtra("titleId", R.string.app_name)
                .putExtra("upgradeApkUrl", "http://food.weibo.com/download/pos-1.1.apk");
        // startCommand with flags 0 and start id 1 calls onStartCommand before get returns.
        return Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1).get();
    }

    /** Waits for the service to stop itself, and checks that its notification offers no install. */
    private static void endsWithoutInstall(UpgradeService service) {
        await(() -> shadowOf(service).isStoppedBySelf());
        Notification notification = shadowOf(service.notificationManager).getNotification(UpgradeConfig.NOTIFICATION_ID);
        // Any saved intent other than ACTION_VIEW counts as no install being offered.
        assertNotEquals(Intent.ACTION_VIEW, shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void downloadsThatCannotFinishStopTheServiceWithoutOfferingTheInstall() throws Exception {
        // Robolectric's external storage starts unmounted.
        assertTrue(shadowOf(startDownload()).isStoppedBySelf());

        // Storage stays mounted from here on, so the remaining failures come from the network.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The socket binds to loopback with a backlog of 1; the one connection it accepts is the
        // service's request.
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A peer that promises 10000 bytes, sends 500 and closes the connection.
            new Thread(() -> {
                try (Socket socket = peer.accept(); InputStream in = socket.getInputStream();
                        OutputStream out = socket.getOutputStream()) {
                    // Reads the request once so the reply follows it; the request's content is not
                    // checked.
                    in.read(new byte[4096]);
                    // A Content-Length of 10000 with only 500 body bytes makes the stream end
                    // early, and the download must not count that as complete.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 10000\r\n\r\n".getBytes());
                    out.write(new byte[500]);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }).start();
            // Points the proxy at this peer, so the download lands here whatever its URL.
            System.setProperty("http.proxyPort", String.valueOf(peer.getLocalPort()));
            endsWithoutInstall(startDownload());
        }

        // With the server stopped and the proxy port restored, the connection itself is refused.
        server.stop();
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        endsWithoutInstall(startDownload());
    }
}
