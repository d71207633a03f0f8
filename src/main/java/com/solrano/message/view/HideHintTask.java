/*
 * Runnable posted by ScreenHintToast.hide(). It removes the hint on the handler's thread.
 */
package com.solrano.message.view;

class HideHintTask implements Runnable {
	final ScreenHintToast toast;
	HideHintTask(ScreenHintToast toast) {
		this.toast = toast;
	}

	public void run() {
		toast.handleHide();
	}
}
