/*
 * Reports the outcome of consuming a coupon on the detail screen. Progress is shown on start and
 * hidden on error or success; an error is shown as a dialog, and a true result shows a
 * confirmation naming the coupon code.
 */
package com.rentedor.pos.view;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 优惠券详细消费回调函数
 */
final class CouponDetailConsumeCallback extends CallbackAdapter {
    /**
     * 外部类Activity
     */
    final CouponDetailActivity activity;

    CouponDetailConsumeCallback(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        super.onStart();
        activity.showProgress();
    }

    @Override
    public final void onError(BaseException ex) {
        activity.hideProgress();
        activity.dialogs.showError(ex);
    }

    @Override
    public final void onSuccess(Object data) {
        Boolean suc = (Boolean) data;
        activity.hideProgress();

        // A false result only hides the progress and shows no message.
        if (suc) {
            activity.dialogs.showConfirm("券（" + activity.couponCode + "）已消费成功！",
                    "返回", new ExitDialogClickListener(this), new ExitDialogCancelListener(this));
        }
    }
}
