/*
 * Dialog button handler that rewrites stats_server_check from stored counts, commits it, and
 * finishes the activity. The successful flag fixed at construction picks the rule.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StatsCheckListener implements DialogInterface.OnClickListener {
	private final SharedPreferences preferences;
	private final boolean successful;
	final RingtoneEditActivity activity;

	StatsCheckListener(RingtoneEditActivity activity, SharedPreferences preferences, boolean successful) {
		this.activity = activity;
		this.preferences = preferences;
		this.successful = successful;

	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		int oldCheckValue = preferences.getInt("stats_server_check",
				2);
		int oldSuccessfulCount = preferences.getInt("success_count",
				0);
		SharedPreferences.Editor editor = preferences.edit();
		if (successful) {
			// On success the value is success_count plus two, so a stored count of 3 writes 5.
			// success_count itself is left unchanged.
			int newSuccessfulCount = oldSuccessfulCount + 2;
			editor.putInt("stats_server_check",
					newSuccessfulCount);
		} else {
			// Otherwise the old value doubles, with 2 taken when none is stored: 2 becomes 4, then
			// 8.
			int newCheckValue = 2 * oldCheckValue;
			editor.putInt("stats_server_check", newCheckValue);
		}
		editor.commit();
		activity.finish();
	}
}
