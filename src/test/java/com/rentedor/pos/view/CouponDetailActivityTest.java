/*
 * Checks consuming a coupon from its detail screen. The success dialog keeps the screen open until
 * its button is pressed. A new query then shows the coupon as consumed. A second detail screen,
 * opened before the first one consumed, gets the server's refusal. Both tests reach the detail
 * screen through CouponConsumeActivityTest.query.
 */
package com.rentedor.pos.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.R;

import org.junit.Test;

public class CouponDetailActivityTest extends AppTest {

    @Test
    public void consumeConfirmsClosesAndTheCouponShowsConsumed() {
        CouponConsumeActivity query = CouponConsumeActivityTest.query("12345678901");
        CouponDetailActivity detail = opened(CouponDetailActivity.class);
        detail.findViewById(R.id.btn_consume).performClick();
        await(() -> "券（12345678901）已消费成功！".equals(dialogMessage()));
        // The screen stays open while the success dialog is shown and finishes only once the
        // dialog is confirmed.
        assertFalse(detail.isFinishing());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());

        // Submitting the same code again fetches the coupon's state afresh from the server.
        query.findViewById(R.id.btn_submit).performClick();
        CouponDetailActivity consumed = opened(CouponDetailActivity.class);
        TextView state = (TextView) consumed.findViewById(R.id.txt_state);
        assertEquals("已消费", state.getText().toString());
        assertEquals(consumed.getResources().getColor(R.color.red), state.getCurrentTextColor());
        assertEquals(View.GONE, consumed.findViewById(R.id.btn_consume).getVisibility());
        // The consume time must have the pattern yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) consumed.findViewById(R.id.txt_consume_time)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void secondConsumeShowsTheServersError() {
        CouponConsumeActivity query = CouponConsumeActivityTest.query("12345678901");
        CouponDetailActivity first = opened(CouponDetailActivity.class);
        // Both detail screens show the same coupon, opened while it was still unconsumed.
        query.findViewById(R.id.btn_submit).performClick();
        CouponDetailActivity second = opened(CouponDetailActivity.class);
        first.findViewById(R.id.btn_consume).performClick();
        await(() -> "券（12345678901）已消费成功！".equals(dialogMessage()));
        second.findViewById(R.id.btn_consume).performClick();
        await(() -> "券已消费，不能重复消费".equals(dialogMessage()));
        // A refused consume leaves the screen open.
        assertFalse(second.isFinishing());
    }
}
