/*
 * Dialog button handler that stores 2 under stats_server_allowed and commits it. It then finishes
 * the activity only when finishAfter was set at construction; otherwise the activity stays open.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StatsAllowListener implements DialogInterface.OnClickListener {
	private final boolean finishAfter;
	private final SharedPreferences preferences;
	final RingtoneEditActivity activity;

	StatsAllowListener(RingtoneEditActivity activity, SharedPreferences preferences, boolean finishAfter) {
		this.activity = activity;
		this.preferences = preferences;
		this.finishAfter = finishAfter;

	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("stats_server_allowed", 2);
		editor.commit();
		if (finishAfter) {
			activity.finish();
		}
	}
}
