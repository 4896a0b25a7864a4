/*
 * Starts UpgradeService to fetch the new package when the upgrade dialog is accepted, passing the
 * app-name string resource id and the URL MoreActivityCallback stored on the activity, then closes
 * the dialog.
 */
package com.rentedor.pos.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.rentedor.pos.R;
import com.rentedor.pos.service.UpgradeService;

final class UpgradeStartListener implements OnClickListener {
	private MoreActivity activity;

	UpgradeStartListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, UpgradeService.class);
		intent.putExtra("titleId", R.string.app_name);
		intent.putExtra("upgradeApkUrl", activity.upgradeApkUrl);
		activity.startService(intent);
		dialog.dismiss();
	}
}
