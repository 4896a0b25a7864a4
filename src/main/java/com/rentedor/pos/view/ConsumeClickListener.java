/*
 * Looks up a coupon by the code typed on the consume screen. It stops if there is no network or if
 * the screen's validity check fails. Otherwise it sends the trimmed code and the session GUID to
 * the query, with a CouponConsumeCallback bound to the same screen.
 */
package com.rentedor.pos.view;

import android.view.View;

import com.rentedor.pos.R;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.util.NetworkUtil;

final class ConsumeClickListener implements View.OnClickListener {
    /**
     * 外部类Activity
     */
    private CouponConsumeActivity activity;

    ConsumeClickListener(CouponConsumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable()) {
            activity.dialogs.showMessage(activity.getString(R.string.comm_no_internet));
            return;
        }

        if (!activity.isCodeValid()) {
            return;
        }

        // 优惠券Code
        String couponCode = activity.codeInput.getText().toString().trim();
        // 设备凭证
        String deviceGuid = SessionStore.getGuid();
        // 请求参数：优惠券Code和设备凭证
        String[] requests = new String[]{couponCode, deviceGuid};
        // 查询优惠券详细消息
        activity.requestManager.queryCoupon(new CouponConsumeCallback(activity), requests);
    }
}
