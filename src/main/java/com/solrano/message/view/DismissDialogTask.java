/*
 * Delayed task posted by AutoDismissDialog.show(). It dismisses the dialog and prints any
 * exception instead of throwing it.
 */
package com.solrano.message.view;

class DismissDialogTask implements Runnable {
	final AutoDismissDialog dialog;
	DismissDialogTask(AutoDismissDialog dialog) {
		this.dialog = dialog;
	}

	public void run() {
		try {
			dialog.dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
