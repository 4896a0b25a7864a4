/*
 * Runs a login attempt on click: it checks connectivity, validates the form, shows the loading
 * state, then passes the account and hashed password to accountService.save with a LoginCallback.
 */
package com.rentedor.pos.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.rentedor.pos.R;
import com.rentedor.pos.util.Md5Util;
import com.rentedor.pos.util.NetworkUtil;

/**
 * 响应登录按钮的事件
 */
final class LoginClickListener implements OnClickListener {
	private LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!NetworkUtil.isNetworkAvailable()) {
			activity.dialogs.showMessage(activity.getString(R.string.comm_no_internet));
			return;
		}

		// 合法性验证
		if (!activity.checkInput()) {
			return;
		}

		// Reached only after both checks pass, so an early return never leaves the loading state
		// on screen.
		activity.showLoading(true);
		String[] params = new String[2];
		params[0] = activity.accountInput.getText().toString().trim();
		// The password is trimmed before hashing, so surrounding spaces never reach the hash.
		params[1] = Md5Util.md5(activity.passwordInput.getText().toString().trim());
		activity.accountService.save(new LoginCallback(activity), params);
	}
}
