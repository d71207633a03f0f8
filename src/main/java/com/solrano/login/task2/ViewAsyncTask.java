/*
 * Adapts AsyncTask so that subclasses override doWork, onTaskResult and onProgress instead of the
 * framework callbacks. Before the work, it calls the listener's onStart and hides the views in its
 * list. Afterwards, onTaskResult reports the cancelable flag to the listener once, drops the
 * listener, makes the views visible again and empties the list.
 */
package com.solrano.login.task2;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAsyncTask extends AsyncTask<String, Integer, String> {
	public Activity activity;
	protected Context context;
	private TaskListener listener;
	/**
	 * Views hidden while the task runs; the list is emptied after each result.
	 */
	private List<View> views = new ArrayList<View>(3);

	private boolean cancelable = false;

	public ViewAsyncTask(Activity activity) {
		this.activity = activity;
		this.context = activity;
	}

	private void hideViews() {
		for (View view : views) {
			view.setVisibility(View.INVISIBLE);
		}

	}

	private void showViews() {
		for (View view : views) {
			view.setVisibility(View.VISIBLE);
			view.invalidate();
		}
		clearViews();
	}

	private void clearViews() {
		views.clear();
	}

	public ViewAsyncTask setListener(TaskListener listener) {
		this.listener = listener;
		return this;

	}

	protected String doWork(String... params) {
		return null;
	}

	/**
	 * execute throws when the task has already run or is running; the exception is swallowed, so a
	 * repeated start() does nothing.
	 */
	public void start() {
		try {
			super.execute("");
		} catch (Exception e) {
		}

	}

	protected void onTaskResult(String result) {
		if (listener != null) {
			listener.onFinished(isCancelable());
			// Clearing the listener means onFinished fires at most once per registration.
			listener = null;
		}

		showViews();
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	protected void onProgress(Integer... values) {
	}

	public boolean isCancelable() {
		return cancelable;
	}

	@Override
	protected String doInBackground(String... params) {
		return doWork(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onTaskResult(result);
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onStart();
		}
		hideViews();
	}

	@Override
	protected void onProgressUpdate( Integer... values) {
		onProgress(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
