/*
 * Fetches one page of store coupons: expects a String[] of coupon id, page and page size, in that
 * order, and returns what StoreCouponListModel.getStoreCouponPage gives.
 */
package com.rentedor.pos.task;

import com.rentedor.pos.exception.AppException;
import com.rentedor.pos.model.StoreCouponListModel;

/**
 * 同步动作
 */
final class DeviceAction implements Action {

    private DeviceTask task;

    DeviceAction(DeviceTask task) {
        this.task = task;
    }

    @Override
    public final Object execute(Object... params) throws AppException {
        // Fewer than three elements throw ArrayIndexOutOfBoundsException, which ActionTask does
        // not catch.
        String couponId = ((String[]) params)[0];
        String page = ((String[]) params)[1];
        String pageSize = ((String[]) params)[2];

        return StoreCouponListModel.getStoreCouponPage(couponId, page, pageSize);
    }

}
