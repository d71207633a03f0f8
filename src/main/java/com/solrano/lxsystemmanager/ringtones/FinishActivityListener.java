/*
 * Dialog button handler that finishes the activity on click, whatever the button, since
 * whichButton is not read.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
	final RingtoneEditActivity activity;

	FinishActivityListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		activity.finish();
	}
}
