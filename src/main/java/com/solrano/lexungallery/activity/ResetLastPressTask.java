/*
 * Waits three seconds on its own thread, then clears the last-page swipe count, so the next swipe
 * shows the hint again.
 */
package com.solrano.lexungallery.activity;

class ResetLastPressTask implements Runnable {
	final PhotoDetilActivity owner;

	ResetLastPressTask(PhotoDetilActivity thisActivity) {
		owner = thisActivity;
	}

	@Override
	public void run() {
		try {
			Thread.currentThread().sleep(3000);
			owner.lastPressCount = 0;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
