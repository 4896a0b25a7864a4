/*
 * Switches the main frame's content when a bottom tab is checked. It colours the chosen tab white
 * and the other black, then empties the container. It then starts the tab's activity through the
 * local activity manager under a fixed id and embeds that activity's window.
 */
package com.rentedor.pos.view;

import android.content.Intent;
import android.view.Window;
import android.widget.RadioGroup;

import com.rentedor.pos.R;

/**
 * 底部选择变化监听器
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 外部类Activity
     */
    private MainFrameActivity activity;

    TabCheckedListener(MainFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches neither tab changes nothing.
        switch (checkedId) {
            // This id is the same one used in MainFrameActivity.onCreate, so it addresses the
            // coupon screen started there.
            case R.id.mainframe_coupon_consume: {
                // 当前选中"优惠券消费"，字体为白色，其他为黑色
                activity.couponTab.setTextColor(activity.getResources().getColor(R.color.white));
                activity.moreTab.setTextColor(activity.getResources().getColor(R.color.black));
                // The container is emptied before the new window is added, so only one tab's
                // window is shown at a time.
                activity.contentContainer.removeAllViews();
                // 启动优惠券消费界面
                Window window = activity.getLocalActivityManager().startActivity(
                        "mainframe_coupon_consume",
                        new Intent(activity,
                                CouponConsumeActivity.class));
                // 将窗口显示
                activity.contentContainer.addView(window.getDecorView());
                break;
            }
            case R.id.mainframe_more: {
                // 当前选中"更多"，字体为白色，其他为黑色
                activity.couponTab.setTextColor(activity.getResources().getColor(R.color.black));
                activity.moreTab.setTextColor(activity.getResources().getColor(R.color.white));
                // The same emptying applies here before the More window is added.
                activity.contentContainer.removeAllViews();
                // 打开更多布局窗口
                Window window = activity.getLocalActivityManager().startActivity("mainframe_more",
                        new Intent(activity, MoreActivity.class));
                // 将窗口显示
                activity.contentContainer.addView(window.getDecorView());
                break;
            }
        }
    }
}
