/*
 * When the progress dialog is cancelled, finishes the task's Activity and dismisses the dialog;
 * the task itself is not cancelled here.
 */
package com.solrano.common.task;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final ProgressTask progressTask;

	CancelListener(ProgressTask progressTask) {
		this.progressTask = progressTask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		progressTask.finishActivity();
	}
}
