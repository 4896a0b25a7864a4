/*
 * Accepts only the digits 0 to 9 from keys, so typing 7, X, 8 gives 78.
 */
package com.rentedor.pos.view;

import android.text.method.DigitsKeyListener;

/**
 * 券编码输入框只接受数字
 */
final class CodeInputKeyListener extends DigitsKeyListener {
	private CouponConsumeActivity activity;

	CodeInputKeyListener(CouponConsumeActivity activity) {
		this.activity = activity;
	}
}
