package com.solrano.message.view;

/**
 * Runs the toast's hide on the handler thread.
 */
class HideHintTask implements Runnable {
	final ScreenHintToast toast;
	HideHintTask(ScreenHintToast screenhinttoast) {
		toast = screenhinttoast;
	}

	public void run() {
		toast.handleHide();
	}
}
