/*
 * Checks where the launch screen leads. With no saved session it leads to login. With a saved
 * session it logs in again and reaches the main frame. It leads to login when the server refuses
 * the saved password.
 */
package com.rentedor.pos.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.model.SessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchActivityTest extends AppTest {

    @Test
    public void freshInstallEndsOnLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        opened(LoginActivity.class);
        assertTrue(launch.isFinishing());
        assertFalse(SessionStore.isLoggedIn());
    }

    @Test
    public void nextLaunchLogsInWithTheSavedAccount() {
        logIn();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        opened(MainFrameActivity.class);
    }

    @Test
    public void savedAccountThatTheServerRefusesEndsOnLogin() {
        logIn();
        // Replacing the password on the server makes the saved MD5 wrong.
        server.addAccount("13800138000", "changed elsewhere");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        opened(LoginActivity.class);
        // The login screen logs in again with the saved session: its refusal must land in this test.
        await(() -> "账号或密码错误".equals(dialogMessage()));
    }
}
