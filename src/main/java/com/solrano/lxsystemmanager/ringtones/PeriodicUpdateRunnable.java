/*
 * Refreshes the display, then reposts activity.timerRunnable after updateDelay, so the updates
 * repeat for as long as that field points at this runnable.
 */
package com.solrano.lxsystemmanager.ringtones;

class PeriodicUpdateRunnable implements Runnable {

	final RingtoneEditActivity activity;

	PeriodicUpdateRunnable(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateDisplay();
		activity.handler.postDelayed(activity.timerRunnable, RingtoneEditActivity.updateDelay);
	}
}
