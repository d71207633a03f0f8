/*
 * A raw AsyncTask that runs one BackgroundWork for a TaskRunner and reports to a TaskListener. It
 * calls onStart before the work, then either onSuccess or onFailure after it, or onCancel if
 * cancelled. After reporting success or failure, it removes its own key from the runner's task
 * map.
 */
package com.solrano.romload.information.framework.task;

import android.os.AsyncTask;

import com.solrano.romload.information.framework.error.BaseException;

import java.io.IOException;

class CallbackTask extends AsyncTask {
	final TaskRunner owner;
	private final BackgroundWork work;
	private final TaskListener listener;
	/**
	 * Set on the worker thread in doInBackground and read in onPostExecute; it is cleared after
	 * onFailure.
	 */
	private BaseException exception = null;
	private final String key;

	CallbackTask(TaskRunner runner, TaskListener listener, BackgroundWork work, String key) {
		owner = runner;
		this.listener = listener;
		this.work = work;
		this.key = key;
	}

	protected Object doInBackground(Object... args) {
		Object obj = null;
		try {
			// keeps the IOException handler below valid
			if (false) {
				throw (IOException) null;
			}
			// BaseException and OutOfMemoryError reach onFailure.
			obj = work.run(args);
		} catch (BaseException e) {
			e.printStackTrace();
			exception = e;
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
			// The error is wrapped with its own text so it can travel as a BaseException.
			exception = new BaseException(error.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On any caught failure, obj stays null; onPostExecute decides by the exception field, not
		// by a null result.
		return obj;
	}

	protected void onCancelled() {
		super.onCancelled();
		// Cancelled tasks never reach onPostExecute, so the map entry here is removed only by
		// cancel.
		this.listener.onCancel();
	}

	protected void onPostExecute(Object obj) {
		super.onPostExecute(obj);
		if (exception == null) {
			listener.onSuccess(obj);
		} else {
			listener.onFailure(exception);
			exception = null;
		}
		// Removing the key means a later cancel with this key finds nothing to stop.
		owner.tasks.remove(key);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// Runs before doInBackground on the thread that called execute.
		listener.onStart();
	}
}
