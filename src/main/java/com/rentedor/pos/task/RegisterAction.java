package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.model.AwardModel;

/**
 * 注册动作
 */
final class RegisterAction implements Action {

    private UserTask task;

    RegisterAction(UserTask task) {
        this.task = task;
    }

    @Override
    public final Object execute(Object... params) throws AppException {
        // Expects a String[] of three: device token, coupon key, category. Fewer elements throw
        // ArrayIndexOutOfBoundsException.
        String deviceToken = ((String[]) params)[0];
        String couponKey = ((String[]) params)[1];
        String category = ((String[]) params)[2];

        boolean userId = AwardModel.consumeCoupon(deviceToken, couponKey, category);
        return userId;
    }
}
