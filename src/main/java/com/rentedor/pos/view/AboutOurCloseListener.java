/*
 * Closes the about screen when the bound view is clicked, by finishing the AboutOurActivity given
 * at construction.
 */
package com.rentedor.pos.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 响应关于页面的关闭操作
 */
final class AboutOurCloseListener implements OnClickListener {
	private AboutOurActivity activity;

	AboutOurCloseListener(AboutOurActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
