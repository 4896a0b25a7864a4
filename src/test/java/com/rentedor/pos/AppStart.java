package com.rentedor.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentedor.pos.view.LaunchActivity;
import com.rentedor.pos.view.LoginActivity;
import com.rentedor.pos.view.MainFrameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app at the launcher activity of its manifest, under Robolectric (the host here), against
 * the coupon server stand-in, and prints the texts of each screen that opens. With -Daccount and
 * -Dpassword it then logs in on the login screen. Not a test: run it with -Dtest=AppStart.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws ClassNotFoundException {
        show(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        Intent next = nextStarted();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(screen);
        if (screen instanceof LoginActivity && System.getProperty("account") != null) {
            submitLogin(screen, System.getProperty("account"), System.getProperty("password", ""));
            await(() -> dialogMessage() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            if (dialogMessage() != null) {
                System.out.println("dialog: " + dialogMessage());
            } else {
                show(opened(MainFrameActivity.class));
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
