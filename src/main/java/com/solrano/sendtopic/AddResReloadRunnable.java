/*
 * Runnable whose only job is to call the activity's refreshCategories on whatever thread runs it.
 */
package com.solrano.sendtopic;

class AddResReloadRunnable implements Runnable {
	final AddResActivity activity;

	AddResReloadRunnable(AddResActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshCategories();
	}

}
