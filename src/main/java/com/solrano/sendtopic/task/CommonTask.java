/*
 * An AsyncTask that reports its lifecycle to a TaskCallback: onStart before the work, onBackground
 * from doInBackground on the worker thread, then onResult. doWork and handleResult are the hooks
 * subclasses override.
 */
package com.solrano.sendtopic.task;

import android.os.AsyncTask;
import android.util.Log;

public class CommonTask extends AsyncTask<Void, Void, String[]> {
	private TaskCallback listener;

	public CommonTask setListener(TaskCallback listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		return doWork(params);
	}

	protected String[] doWork(Void... params) {
		Log.v("CommonTask", "  doInBackground......................=");
		if (listener != null) {
			listener.onBackground();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		handleResult(result);
	}

	protected void handleResult(String[] result) {
		Log.v("CommonTask", "  onPostExecute......................=");
		if (listener != null) {
			// Passes null rather than result, so callers get no data through this callback.
			listener.onResult(null);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onStart();
		}
	}
}
