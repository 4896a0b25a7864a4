package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.model.AwardModel;
import com.rentedor.pos.model.MapEntity;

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
        // params must be a String[] of at least two: device token, then serial number. A shorter
        // array throws.
        String deviceToken = ((String[]) params)[0];
        String serialNumber = ((String[]) params)[1];

        MapEntity jsonValue = AwardModel.getAwardCoupon(deviceToken, serialNumber);
        return jsonValue;
    }
}
