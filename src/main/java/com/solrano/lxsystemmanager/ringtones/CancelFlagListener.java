/*
 * When the dialog is cancelled, this clears the activity's keepLoading flag. LoadAudioThread then
 * finishes the activity instead of showing the loaded sound.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;

class CancelFlagListener implements DialogInterface.OnCancelListener {

	final RingtoneEditActivity activity;

	CancelFlagListener(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.keepLoading = false;
	}
}
