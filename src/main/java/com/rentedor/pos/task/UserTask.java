package com.rentedor.pos.task;

import com.rentedor.pos.model.AwardModel;

/**
 * 异步操作 - 在线用户
 */
public final class UserTask extends TaskRunner {

    private AwardModel store;

    public UserTask() {
        store = new AwardModel();
    }

    /**
     * A query uses slot 1 and a consume uses slot 2, so neither cancels the other.
     */
    public final void queryCoupon(Callback callback, String[] params) {
        run(1, callback, new LoginAction(this), params);
    }

    public final void consumeCoupon(Callback callback, String[] params) {
        run(2, callback, new RegisterAction(this), params);
    }
}
