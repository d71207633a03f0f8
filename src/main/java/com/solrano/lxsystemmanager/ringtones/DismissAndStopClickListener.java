/*
 * Closes the activity's actionDialog when one is set, then calls onActionConfirmed in either case,
 * so the confirmation runs even with no dialog.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.View;

class DismissAndStopClickListener implements View.OnClickListener {
	final RingtoneEditActivity activity;

	DismissAndStopClickListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.actionDialog != null) {
			activity.actionDialog.dismiss();
		}
		activity.onActionConfirmed();
	}
}
