/*
 * Dialog button handler whose onClick is empty, for a button that needs a listener but has no
 * action of its own.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;

class CancelNoOpListener implements DialogInterface.OnClickListener {
	final RingtoneEditActivity activity;

	CancelNoOpListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
	}
}
