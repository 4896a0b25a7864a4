package com.rentedor.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.rentedor.pos.database.DatabaseConfig;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.util.PrefsHelper;
import com.rentedor.pos.view.LaunchActivity;
import com.rentedor.pos.view.LoginActivity;
import com.rentedor.pos.view.MainFrameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.CouponServer;

/** Runs the app under Robolectric against the coupon server stand-in, reached as the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CouponServer server;

    @Before
    public void startServer() throws IOException {
        server = CouponServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // A new process each test: statics that hold the last test's application point at this one.
        DatabaseConfig.connection = null;
        ReflectionHelpers.setStaticField(SessionStore.class, "prefs",
                new PrefsHelper(RuntimeEnvironment.getApplication(), "session"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while AsyncTasks work on their own threads. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app at its launcher, logs in on the login screen and returns the main frame. */
    protected static MainFrameActivity logIn() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        submitLogin(opened(LoginActivity.class), "13800138000", "123456");
        return opened(MainFrameActivity.class);
    }

    /** Types the account and password on the login screen and taps its button. */
    protected static void submitLogin(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edt_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The message of the dialog shown last, or null. */
    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Types the keys into the view, as a keyboard would. */
    protected static void type(View view, int... keyCodes) {
        for (int code : keyCodes) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    /** Taps a button of the dialog shown last. */
    protected static void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the app to start an activity, checks that it is of the type given and returns its intent. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent started = nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Waits for the app to start an activity of the type given and creates it. */
    protected static <T extends Activity> T opened(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }
}
