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
        // Expects a String[] of three: award id, session guid, coupon type. Fewer elements throw
        // ArrayIndexOutOfBoundsException.
        String awardId = ((String[]) params)[0];
        String guid = ((String[]) params)[1];
        String type = ((String[]) params)[2];

        return AwardModel.consumeCoupon(awardId, guid, type);
    }
}
