/*
 * Runnable that finishes a SuggestionSubmitTask's activity, reading task.activity only when it
 * runs.
 */
package com.solrano.message.friend.activity;

class SuggestionFinishActivityRunnable implements Runnable {
	
	final SuggestionSubmitTask task;
	SuggestionFinishActivityRunnable(SuggestionSubmitTask task)
	{
		this.task=task;
	}

	@Override
	public void run() {
		// Finishes the activity that the submit task was created for.
		task.activity.finish();
	}
}
