/*
 * Submits a consume request for the coupon shown on the detail screen. After a network check it
 * builds the request from that screen's coupon, the session GUID and the coupon type, and passes
 * it to the request manager with a callback bound to the same screen.
 */
package com.rentedor.pos.view;

import android.view.View;

import com.rentedor.pos.R;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.util.NetworkUtil;

final class ConsumeButtonListener implements View.OnClickListener {
	
	private CouponDetailActivity activity;
	
	ConsumeButtonListener(CouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Without a network nothing is sent; only a message is shown.
		if (!NetworkUtil.isNetworkAvailable()) {
			activity.dialogs.showMessage(activity.getString(R.string.comm_no_internet));
			return;
		}
		// 提交优惠券消费请求参数准备
		String awardId = activity.coupon.getString(1);
		String deviceGuid = SessionStore.getGuid();
		String couponType = activity.couponType;
		// Order: coupon index 1 as the award id, then the device GUID, then the coupon type.
		String[] requests = new String[] { awardId, deviceGuid, couponType };
		// 从服务端实施优惠券消费操作
		activity.requestManager.consumeCoupon(new CouponDetailConsumeCallback(activity), requests);
	}
}
