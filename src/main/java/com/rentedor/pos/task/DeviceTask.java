package com.rentedor.pos.task;

import com.rentedor.pos.model.StoreCouponListModel;

/**
 * 异步操作 - 同步记录
 */
public final class DeviceTask extends TaskRunner {

    private StoreCouponListModel store;

    public DeviceTask() {
        store = new StoreCouponListModel();
    }

    public final void sync(Callback callback, String[] params) {
        // params go on unchanged to DeviceAction: coupon id, page, page size.
        run(1, callback, new DeviceAction(this), params);
    }

}
