/*
 * Dialog button handler that stores 1 under stats_server_allowed, and also under
 * err_server_allowed when alsoErrorAllowed is true. It commits both in one edit and then finishes
 * the activity.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StatsDenyListener implements DialogInterface.OnClickListener {
	private final boolean alsoErrorAllowed;
	private final SharedPreferences preferences;

	final RingtoneEditActivity activity;

	StatsDenyListener(RingtoneEditActivity activity, SharedPreferences preferences, boolean alsoErrorAllowed) {
		this.activity = activity;
		this.preferences = preferences;
		this.alsoErrorAllowed = alsoErrorAllowed;

	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("stats_server_allowed", 1);
		if (alsoErrorAllowed) {
			editor.putInt("err_server_allowed", 1);
		}
		editor.commit();

		activity.finish();
	}
}
