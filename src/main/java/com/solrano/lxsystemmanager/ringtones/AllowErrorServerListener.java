/*
 * Dialog button handler that stores 2 under the err_server_allowed preference through the editor
 * it was given and commits it. The activity stays open.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class AllowErrorServerListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;

	final RingtoneEditActivity activity;

	AllowErrorServerListener(RingtoneEditActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;

	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		editor.putInt("err_server_allowed", 2);
		editor.commit();

	}
}
