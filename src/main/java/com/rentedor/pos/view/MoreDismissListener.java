/*
 * Dialog button handler for the more screen that just dismisses the dialog and leaves MoreActivity
 * state untouched.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class MoreDismissListener implements OnClickListener {
	private MoreActivity activity;

	MoreDismissListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
