/*
 * Dialog button handler that stores a new threshold under err_server_check, logs it, commits it,
 * and finishes the activity.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

class ErrorCheckBackoffListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;
	private final int errorCount;
	final RingtoneEditActivity activity;

	ErrorCheckBackoffListener(RingtoneEditActivity activity, SharedPreferences.Editor editor, int errorCount) {
		this.activity = activity;
		this.editor = editor;
		this.errorCount = errorCount;

	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// The threshold is twice the error count plus one, so an errorCount of 3 stores and logs
		// 7.
		editor.putInt("err_server_check",
				2 * errorCount + 1);
		Log.i("Ringdroid",
				"Won't check again until "
						+ (2 * this.errorCount + 1)
						+ " errors.");
		editor.commit();
		activity.finish();
	}
}
