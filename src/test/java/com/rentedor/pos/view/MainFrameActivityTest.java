/*
 * Checks the main frame's tabs and its back key. Clicking a tab changes which embedded activity is
 * current, while the content container keeps exactly one child. A first back shows a toast and
 * arms an exit window of about a second. A second back inside that window starts MainFrameActivity
 * again, and passing that intent to onNewIntent finishes the frame. The last test checks that
 * repeated arm-and-expire cycles do not pile up threads.
 */
package com.rentedor.pos.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class MainFrameActivityTest extends AppTest {

    @Test
    public void tabsEmbedTheirScreens() {
        MainFrameActivity main = logIn();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof CouponConsumeActivity);
        main.moreTab.performClick();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof MoreActivity);
        assertEquals(1, main.contentContainer.getChildCount());
        // The selected tab's text turns white.
        assertEquals(main.getResources().getColor(R.color.white), main.moreTab.getCurrentTextColor());
        main.couponTab.performClick();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof CouponConsumeActivity);
        assertEquals(1, main.contentContainer.getChildCount());
    }

    private static void back(MainFrameActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void twoBacksWithinASecondCloseTheFrame() throws InterruptedException {
        MainFrameActivity main = logIn();
        back(main);
        assertEquals("再按一次退出星海终端", ShadowToast.getTextOfLatestToast());
        // Advancing the looper by 1100 ms lets the one-second window run out; await then waits
        // until the handler reports that it is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        await(() -> !ReflectionHelpers.<BackPressHandler>getField(main, "backPressHandler").isExitPending());
        // This back only re-arms the window, so no activity starts.
        back(main);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // This back falls inside the new window, so the frame starts its own close intent.
        back(main);
        Intent close = started(MainFrameActivity.class);
        assertFalse(main.isFinishing());
        // Robolectric does not deliver the started intent, so the test hands it to the frame
        // directly.
        main.onNewIntent(close);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressesLeaveNoThreadBehind() {
        MainFrameActivity main = logIn();
        int before = Thread.activeCount();
        for (int i = 0; i < 5; i++) {
            back(main);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            await(() -> !ReflectionHelpers.<BackPressHandler>getField(main, "backPressHandler").isExitPending());
        }
        // Five cycles must not leave a thread each; fewer than five new threads passes.
        assertTrue(Thread.activeCount() < before + 5);
    }
}
