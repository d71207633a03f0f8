/*
 * Closes the activity's actionDialog when one is set. Unlike DismissAndStopClickListener, it calls
 * nothing after dismissing.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final RingtoneEditActivity activity;

	DismissDialogClickListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.actionDialog != null) {
			activity.actionDialog.dismiss();
		}
	}
}
