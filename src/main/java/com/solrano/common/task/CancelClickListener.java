/*
 * Handles the progress dialog's button by cancelling the dialog, which in turn fires its
 * OnCancelListener.
 */
package com.solrano.common.task;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ProgressTask progressTask;

	CancelClickListener(ProgressTask progressTask) {
		this.progressTask = progressTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
