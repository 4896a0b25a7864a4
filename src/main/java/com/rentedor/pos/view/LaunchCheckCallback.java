/*
 * Records in SessionStore whether the launch-time session check found a logged-in user, then hands
 * control to LaunchActivity.startLogin.
 */
package com.rentedor.pos.view;

import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.model.SessionStore;
import com.rentedor.pos.task.CallbackAdapter;

final class LaunchCheckCallback extends CallbackAdapter {
	private LaunchActivity activity;

	LaunchCheckCallback(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(BaseException error) {
		// Any error counts as logged out, so startLogin sees a definite state.
		SessionStore.setLoggedIn(false);
		activity.startLogin();
	}

	@Override
	public final void onSuccess(Object success) {
		Boolean result = (Boolean) success;
		SessionStore.setLoggedIn(result);
		activity.startLogin();
	}
}
