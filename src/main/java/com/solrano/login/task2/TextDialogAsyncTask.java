/*
 * Replaces DialogAsyncTask's loading dialog with a WaitingDialog that can show a message.
 */
package com.solrano.login.task2;

import android.app.Activity;

import com.solrano.login.dialog.WaitingDialog;

public class TextDialogAsyncTask extends DialogAsyncTask {
	public TextDialogAsyncTask(Activity activity) {
		super(activity);
	}

	@Override
	protected void createDialog() {
		if (dialog == null) {
			dialog = new WaitingDialog(activity);
		}

		
	}


	/**
	 * createDialog runs first, so when dialog was unset, the cast below sees the WaitingDialog
	 * built there.
	 */
	public TextDialogAsyncTask setMessage(CharSequence message) {
		createDialog();
		((WaitingDialog)dialog).setMessage(message);
		return this;
	}
}
