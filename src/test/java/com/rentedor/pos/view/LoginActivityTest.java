/*
 * Checks the login screen reached from a fresh launch. A good login stores the account and the
 * password MD5 and opens the main frame. The local checks reject bad input before any request. The
 * account field drops non-digit keys. A wrong password shows the server's message and keeps the
 * form.
 */
package com.rentedor.pos.view;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.R;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.util.Md5Util;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTest {

    private static LoginActivity loginScreen() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return opened(LoginActivity.class);
    }

    @Test
    public void goodLoginSendsThePasswordMd5AndOpensTheMainFrame() {
        LoginActivity login = loginScreen();
        submitLogin(login, "13800138000", "123456");
        opened(MainFrameActivity.class);
        assertEquals("13800138000", SessionStore.getAccount());
        // The session stores the MD5 of the typed password, not the typed text.
        assertEquals(Md5Util.md5("123456"), SessionStore.getPassword());
    }

    @Test
    public void inputChecksShowTheirOwnMessages() {
        LoginActivity login = loginScreen();
        submitLogin(login, "", "123456");
        assertEquals(login.getString(R.string.login_account_not_null), dialogMessage());
        // An 11-digit number starting with 2 fails as not right, and so does a 12-digit number
        // starting with 1.
        submitLogin(login, "23800138000", "123456");
        assertEquals(login.getString(R.string.login_account_not_right), dialogMessage());
        submitLogin(login, "138001380001", "123456");
        assertEquals(login.getString(R.string.login_account_not_right), dialogMessage());
        submitLogin(login, "13800138000", "");
        // Each submit replaces the latest dialog, so each message is read straight after its own
        // submit with no await.
        assertEquals(login.getString(R.string.login_password_not_null), dialogMessage());
    }

    @Test
    public void accountFieldTakesDigitsOnly() {
        LoginActivity login = loginScreen();
        type(login.accountInput, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_3);
        assertEquals("13", login.accountInput.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        submitLogin(login, "13800138000", "654321");
        await(() -> "账号或密码错误".equals(dialogMessage()));
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.layout_login_input).getVisibility());
        // A refused login leaves the session GUID empty.
        assertEquals("", SessionStore.getGuid());
    }
}
