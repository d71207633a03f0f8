/*
 * Calls the activity's updateDisplay once when run. Unlike PeriodicUpdateRunnable, it schedules
 * nothing further.
 */
package com.solrano.lxsystemmanager.ringtones;

class UpdateRunnable implements Runnable {

	final RingtoneEditActivity activity;

	UpdateRunnable(RingtoneEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateDisplay();
	}
}
