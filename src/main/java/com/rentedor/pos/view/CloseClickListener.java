/*
 * Closes the coupon detail screen when its close button is clicked, by finishing the
 * CouponDetailActivity given at construction.
 */
package com.rentedor.pos.view;

import android.view.View;

/**
 * 关闭按钮监听器
 */
final class CloseClickListener implements View.OnClickListener {
    /**
     * 外部类Activity
     */
    private CouponDetailActivity activity;

    CloseClickListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
