/*
 * Runnable posted by ScreenHintToast.show() that runs handleShow on the handler's thread.
 */
package com.solrano.message.view;

class ShowHintTask implements Runnable {
	final ScreenHintToast toast;
	ShowHintTask(ScreenHintToast toast) {
		this.toast = toast;
	}

	public void run() {
		toast.handleShow();
	}
}
