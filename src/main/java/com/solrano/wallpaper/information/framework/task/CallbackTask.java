/*
 * AsyncTask adapter that runs a Job off the UI thread and reports to a TaskCallback. onStart runs
 * first, then onSuccess or onFailure, or onCancel after cancellation. Only FrameworkException,
 * including AppException from Job.run, is reported as a failure. Other exceptions and
 * OutOfMemoryError are printed and lead to onSuccess(null). After onPostExecute, the task removes
 * its key from the owning TaskManager.
 */
package com.solrano.wallpaper.information.framework.task;

import android.os.AsyncTask;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;

class CallbackTask extends AsyncTask {

	private FrameworkException error = null;
	private final TaskCallback callback;
	private final Job job;
	private final String key;
	final TaskManager manager;

	CallbackTask(TaskManager manager, TaskCallback callback, Job job, String key) {
		this.manager = manager;
		this.callback = callback;
		this.job = job;
		this.key = key;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object result = null;
		try {
			result = job.run(params);
		} catch (FrameworkException e) {
			 e.printStackTrace();
			error = e;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		callback.onCancel();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (error == null) {
			callback.onSuccess(result);
		} else {
			callback.onFailure(error);
			// The error is reset so it cannot leak into a later report from this instance.
			error = null;
		}
		// 清除任务
		manager.tasks.remove(key);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onStart();
	}

}
