/*
 * Runs on its own thread, waits three seconds, then clears the activity's first-page swipe count,
 * which ends the window for a closing second swipe.
 */
package com.solrano.lexungallery.activity;

class ResetFirstPressTask implements Runnable {
	final PhotoDetilActivity owner;

	ResetFirstPressTask(PhotoDetilActivity thisActivity) {
		owner = thisActivity;
	}

	@Override
	public void run() {
		try {
			Thread.currentThread().sleep(3000);
			owner.firstPressCount = 0;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
