/*
 * Dialog button handler that stores 1 under err_server_allowed, commits it, and then finishes the
 * activity. The commit runs first, so the choice is written before the screen closes.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class DenyErrorServerListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;
	final RingtoneEditActivity activity;

	DenyErrorServerListener(RingtoneEditActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;

	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		editor.putInt("err_server_allowed", 1);
		editor.commit();
		activity.finish();
	}
}
