/*
 * Routes messages by what. Code 0 puts obj's text in statusText when that view exists, code 1
 * shows obj's text through showMessage, and any other code is ignored. obj must be non-null for
 * codes 0 and 1.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.os.Handler;
import android.os.Message;

class UiMessageHandler extends Handler {
	final RingtoneEditActivity activity;

	UiMessageHandler(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message response) {
		switch (response.what) {
		case 0:
			if (activity.statusText != null) {
				activity.statusText.setText(response.obj.toString());
			}

			break;

		case 1:
			activity.showMessage(response.obj.toString());
			break;

		default:
			break;
		}
	}
}
