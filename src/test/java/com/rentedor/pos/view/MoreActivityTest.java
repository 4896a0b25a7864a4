/*
 * Checks the More tab of the main frame, opened by clicking moreTab and found as mainframe_more.
 * About shows the version name. A manual upgrade check either says the app is up to date or, once
 * the server offers a newer version, starts UpgradeService with the APK URL. Sign back clears the
 * session and closes the frame, so the next launch ends on login.
 */
package com.rentedor.pos.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.R;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.service.UpgradeService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

public class MoreActivityTest extends AppTest {

    private static MoreActivity more(MainFrameActivity main) {
        main.moreTab.performClick();
        return (MoreActivity) main.getLocalActivityManager().getActivity("mainframe_more");
    }

    @Test
    public void aboutShowsTheVersionName() {
        more(logIn()).findViewById(R.id.more_about_rentedor_layout).performClick();
        AboutOurActivity about = opened(AboutOurActivity.class);
        // The about screen shows the app's own version name, here 1.0.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
    }

    @Test
    public void manualCheckShowsLatestOrStartsTheUpgrade() {
        MoreActivity more = more(logIn());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        more.findViewById(R.id.more_version_upgrade_layout).performClick();
        // With no newer version on the server, the dialog says the installed version is the
        // latest.
        await(() -> more.getString(R.string.upgrade_lastest_version).equals(dialogMessage()));

        server.setNewestVersion("1.1", "修复了券查询");
        more.findViewById(R.id.more_version_upgrade_layout).performClick();
        await(() -> "修复了券查询".equals(dialogMessage()));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Robolectric records the started service instead of running it, so the test checks the
        // intent as sent.
        Intent upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("http://food.weibo.com/download/pos-1.1.apk", upgrade.getStringExtra("upgradeApkUrl"));
    }

    @Test
    public void signBackClearsTheSessionAndTheNextLaunchEndsOnLogin() {
        MainFrameActivity main = logIn();
        more(main).findViewById(R.id.more_sign_back_layout).performClick();
        // Confirming sign back clears the session and asks the frame to close by starting it
        // again.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent close = started(MainFrameActivity.class);
        assertFalse(SessionStore.isLoggedIn());
        assertEquals("", SessionStore.getGuid());
        main.onNewIntent(close);
        assertTrue(main.isFinishing());

        // A later launch finds no session and ends on login.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        opened(LoginActivity.class);
    }
}
