/*
 * Opens AboutOurActivity from the more screen with a slide-left transition.
 */
package com.rentedor.pos.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rentedor.pos.R;

/**
 * 打开视图关于信息
 */
final class OpenAboutClickListener implements OnClickListener {
	private MoreActivity activity;

	OpenAboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, AboutOurActivity.class);
		activity.startActivity(intent);
		// overridePendingTransition has to follow startActivity directly to apply these animations
		// to the transition just started.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
