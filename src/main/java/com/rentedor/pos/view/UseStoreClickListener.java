/*
 * Opens the store list for the coupon on the detail screen. With a network it starts
 * UseStoreActivity, passing the coupon's value at index 2 as the "coupon_id" extra, and applies
 * the slide animation; without one it only shows a message.
 */
package com.rentedor.pos.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentedor.pos.R;
import com.rentedor.pos.util.NetworkUtil;

/**
 * 使用优惠券监听器 <br>
 * 该监听器用于在布局中使用优惠券按钮点击时使用。
 */
final class UseStoreClickListener implements View.OnClickListener {
    /**
     * 外部Activity
     */
    private CouponDetailActivity activity;

    UseStoreClickListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable()) {
            activity.dialogs.showMessage(activity.getString(R.string.comm_no_internet));
        } else {
            // 跳转至使用优惠券商户列表
            Intent intent = new Intent();
            intent.setClass(activity, UseStoreActivity.class);
            // 获取列表中传递的优惠券Id号
            Bundle bundle = new Bundle();
            // UseStoreActivity reads this same key, so both names must change together.
            bundle.putString("coupon_id", activity.coupon.getString(2));
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // 在开始和关闭Activity时执行动画效果
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
