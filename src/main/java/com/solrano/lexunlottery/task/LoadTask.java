/*
 * Runs a TaskListener's steps through AsyncTask: onPrepare before the work, onBackground as the
 * work, then onComplete afterwards. setListener returns the task so it can be chained before
 * execute.
 */
package com.solrano.lexunlottery.task;

import android.os.AsyncTask;

public class LoadTask extends AsyncTask<Void, Void, String[]> {

	private TaskListener listener;

	public LoadTask setListener(TaskListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Always returns null, so the background step can report a result only through the listener
	 * itself.
	 */
	protected String[] runInBackground(Void... params) {
		if (listener != null) {
			listener.onBackground();
		}
		return null;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		if (listener != null) {
			listener.onPrepare();
		}
	}

	protected void finishLoad(String[] source) {

		if (listener != null) {
			// The listener always receives null here, not the source array.
			listener.onComplete(null);
		}

		super.onPostExecute(source);
	}

	@Override
	protected String[] doInBackground(Void... params) {
		return runInBackground(params);
	}

	@Override
	protected void onPostExecute(String[] result) {
		finishLoad(result);
	}

}
