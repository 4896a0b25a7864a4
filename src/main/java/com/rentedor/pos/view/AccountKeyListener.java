/*
 * Accepts only the digits 0 to 9 from keys, so typing 1, A, 3 gives 13.
 */
package com.rentedor.pos.view;

import android.text.method.DigitsKeyListener;

/**
 * 账号输入框只接受数字（手机号）
 */
final class AccountKeyListener extends DigitsKeyListener {
	private LoginActivity activity;

	AccountKeyListener(LoginActivity activity) {
		this.activity = activity;
	}
}
