package com.solrano.message.friend.activity;

class FinishActivityRunnable2 implements Runnable {
	
	final SuggestionSubmitTask task;
	FinishActivityRunnable2(SuggestionSubmitTask task)
	{
		this.task=task;
	}

	@Override
	public void run() {
		// Finishes the activity that the submit task was created for.
		task.activity.finish();
	}
}
