package com.solrano.message.view;

/**
 * Delayed dismiss; errors, such as the window already gone, are logged instead of thrown.
 */
class DismissDialogTask implements Runnable {
	final AutoDismissDialog dialog;
	DismissDialogTask(AutoDismissDialog autodismissdialog) {
		dialog = autodismissdialog;
	}

	public void run() {
		try {
			dialog.dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
