/*
 * Dialog button handler whose onClick is empty, so a click on its button changes no state in the
 * activity.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;

class DismissNoOpListener implements DialogInterface.OnClickListener {

	final RingtoneEditActivity activity;

	DismissNoOpListener(RingtoneEditActivity activity) {
		this.activity = activity;


	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
