/*
 * Finishes the change-password screen when the delayed message that ChangePwdTask posts after a
 * successful change arrives.
 */
package com.solrano.login;

import android.os.Handler;
import android.os.Message;

class ChangePwdDelayCallback implements Handler.Callback {
	final ChangePwdTask task;

	ChangePwdDelayCallback(ChangePwdTask task) {
		this.task = task;
	}

	@Override
	public boolean handleMessage(Message msg) {
		task.updatePwdAct.finish();
		return false;
	}
}
