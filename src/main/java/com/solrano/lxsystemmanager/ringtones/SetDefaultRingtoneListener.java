/*
 * Dialog button handler that makes the stored URI the default notification sound through
 * RingtoneManager, whatever the button. No other sound type changes and no confirmation is shown.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;

class SetDefaultRingtoneListener implements DialogInterface.OnClickListener {
	private final Uri uri;
	final RingtoneEditActivity activity;

	SetDefaultRingtoneListener(RingtoneEditActivity activity, Uri uri) {
		this.activity = activity;
		this.uri = uri;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		RingtoneManager.setActualDefaultRingtoneUri(this.activity,
				RingtoneManager.TYPE_NOTIFICATION,
				this.uri);
	}
}
