/*
 * View click handler that closes the activity's nameDialog if one is set. With no dialog set, the
 * click does nothing.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.View;

class DismissAlertListener implements View.OnClickListener {

	final RingtoneEditActivity activity;

	DismissAlertListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nameDialog != null) {
			activity.nameDialog.dismiss();
		}
	}
}
