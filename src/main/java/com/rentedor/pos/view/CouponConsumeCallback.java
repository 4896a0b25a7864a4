/*
 * Drives the consume screen through a coupon query. onStart shows progress, and onError and
 * onSuccess hide it before anything else. An error shows a dialog whose listeners are built around
 * this callback, and a non-null result opens CouponDetailActivity with the coupon under the
 * "coupon_detail" extra.
 */
package com.rentedor.pos.view;

import android.content.Intent;

import com.rentedor.pos.R;
import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.model.MapEntity;
import com.rentedor.pos.task.CallbackAdapter;

/**
 * 优惠券查询回调函数
 */
final class CouponConsumeCallback extends CallbackAdapter {
	/**
	 * 外部类Activity
	 */
	final CouponConsumeActivity activity;

	CouponConsumeCallback(CouponConsumeActivity activity) {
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
		activity.dialogs.showErrorWithListeners(ex,
				new InputDialogSelectAllListener(this),
				new InputDialogCancelListener(this));
	}

	@Override
	public final void onSuccess(Object data) {
		// 查询成功，返回优惠券详细
		MapEntity coupon = (MapEntity ) data;
		// 隐藏"处理中..."
		activity.hideProgress();
		// 转向"优惠券详细"(Map Type)
		if (coupon != null) {
			// Reached only with a non-null coupon; a null result leaves the user on the consume
			// screen with the progress hidden.
			Intent intent = new Intent(activity, CouponDetailActivity.class);
			intent.putExtra("coupon_detail", coupon);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}
}
