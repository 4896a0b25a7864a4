package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.model.AwardModel;

/**
 * 登陆动作
 */
final class LoginAction implements Action {

    private UserTask task;

    LoginAction(UserTask task) {
        this.task = task;
    }

    @Override
    public final Object execute(Object... params) throws AppException {
        // params must be a String[] of at least two: coupon code, then session guid. A shorter
        // array throws.
        String code = ((String[]) params)[0];
        String guid = ((String[]) params)[1];

        return AwardModel.getAwardCoupon(code, guid);
    }
}
