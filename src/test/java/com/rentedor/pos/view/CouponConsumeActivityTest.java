/*
 * Checks the coupon query tab. An 11-digit code that the server knows opens the detail screen with
 * fields filled from the server's record. A short code or an unknown one keeps the user on the tab
 * and shows a dialog. query logs in, takes the tab embedded as mainframe_coupon_consume from the
 * main frame's LocalActivityManager, sets the code and presses submit. Each test then waits for
 * the next started activity or for the latest dialog.
 */
package com.rentedor.pos.view;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rentedor.pos.AppTest;
import com.rentedor.pos.R;

import org.junit.Test;

public class CouponConsumeActivityTest extends AppTest {

    /** Logs in and types the code into the coupon tab of the main frame. */
    static CouponConsumeActivity query(String code) {
        MainFrameActivity main = logIn();
        CouponConsumeActivity coupon = (CouponConsumeActivity) main.getLocalActivityManager()
                .getActivity("mainframe_coupon_consume");
        coupon.codeInput.setText(code);
        coupon.findViewById(R.id.btn_submit).performClick();
        return coupon;
    }

    private static String text(CouponDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void goodCodeOpensTheCouponsDetail() {
        query("12345678901");
        // Every detail field comes from the server's record for this code.
        CouponDetailActivity detail = opened(CouponDetailActivity.class);
        assertEquals("满100减20（代金券）", text(detail, R.id.txt_coupon_name));
        assertEquals("12345678901", text(detail, R.id.txt_code));
        assertEquals("代金券", text(detail, R.id.txt_coupon_type));
        assertEquals("2026-01-01", text(detail, R.id.txt_coupon_start));
        assertEquals("2027-12-31", text(detail, R.id.txt_coupon_end));
        assertEquals("未消费", text(detail, R.id.txt_state));
        // An unconsumed coupon shows its state in green, and the consume button is visible.
        assertEquals(detail.getResources().getColor(R.color.green),
                ((TextView) detail.findViewById(R.id.txt_state)).getCurrentTextColor());
        assertEquals("无", text(detail, R.id.txt_consume_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_consume).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_coupon_scope).getVisibility());
    }

    @Test
    public void storeListTextReplacesTheStoreLink() {
        query("10987654321");
        CouponDetailActivity detail = opened(CouponDetailActivity.class);
        assertEquals("仅限王府井店使用", text(detail, R.id.much_store_use));
        // When the record carries a store list text, that text fills much_store_use and the scope
        // link is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_coupon_scope).getVisibility());
    }

    @Test
    public void codeTakesElevenDigits() {
        // Ten digits fail the local check, and the dialog is read with no await because no request
        // is made.
        CouponConsumeActivity coupon = query("1234567890");
        assertEquals("券编码必须为11位数字", dialogMessage());
        coupon.codeInput.setText("");
        // Key events go through the digits-only listener, which drops X.
        type(coupon.codeInput, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_8);
        assertEquals("78", coupon.codeInput.getText().toString());
    }

    @Test
    public void unknownCodeShowsTheServersMessageAndSelectsTheCode() {
        CouponConsumeActivity coupon = query("11111111111");
        // For an unknown code, the server's own message is shown unchanged.
        await(() -> "券编码不存在".equals(dialogMessage()));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // After OK, the whole code is selected, from 0 to 11, ready for retyping.
        assertEquals(0, coupon.codeInput.getSelectionStart());
        assertEquals(11, coupon.codeInput.getSelectionEnd());
    }
}
