/*
 * Handles a message on the handler's thread: what 0 re-enables the sign button and then goes back
 * as if Back were pressed; any other code is ignored.
 */
package com.solrano.message.group;

import android.os.Handler;
import android.os.Message;

class FinishHandler extends Handler {
	final ModifyGroupMessageAct activity;

	FinishHandler(ModifyGroupMessageAct act) {
		activity = act;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.signButton.setEnabled(true);
			activity.onBackPressed();
			break;
		default:
			break;
		}

	}

}
