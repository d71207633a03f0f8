/*
 * Runs subclass work on an AsyncTask and reports to a TaskListener. startOnce calls execute, which
 * runs onPreExecute (the listener's start callback) synchronously, then runTask on a worker
 * thread, then onResult on the UI thread. onResult removes the task's key from the static
 * runningTasks map and hands createMessage()'s Message to the listener. Subclasses override
 * runTask, createMessage and updateProgress.
 */
package com.solrano.common.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.solrano.common.util.TraceLog;

import java.util.HashMap;

public class BaseTask extends AsyncTask<String, Integer, String> {
	protected Context context;
	protected TaskListener listener;
	protected int taskId;
	protected boolean silent;

	public BaseTask(Context context) {
		this(context, null, -1, false);
	}

	/**
	 * taskId becomes part of the runningTasks key and is echoed to the listener; silent is only
	 * passed through to it.
	 */
	public BaseTask(Context context, TaskListener listener, int taskId,
			boolean silent) {
		this.context = context;
		this.listener = listener;
		this.taskId = taskId;
		this.silent = silent;
	}

	protected String runTask(String... paramsArray) {
		return null;
	}

	protected void onResult(String result) {
		runningTasks.remove(getClass().getSimpleName() + taskId);
		if (listener != null) {
			listener.onTaskFinish(taskId, silent, createMessage());
		}
	}

	protected void updateProgress(Integer... progressArray) {
	}

	/**
	 * Keys are the simple class name plus taskId, e.g. "LoginTask" and 3 give "LoginTask3". Only
	 * onResult and onCancelled remove a key.
	 */
	private static final HashMap<String, Object> runningTasks = new HashMap<String, Object>();

	/**
	 * Returns false without starting when a task with the same class and taskId is recorded, or
	 * when execute throws, as it does on a task already started. The key is stored only after
	 * execute returns, so a failed start leaves no entry.
	 */
	public boolean startOnce() {
		String key = getClass().getSimpleName() + taskId;
		if (runningTasks.get(key) == null) {
			try {
				execute(new String[]{""});
				runningTasks.put(key, new Object());
				return true;
			} catch (Exception e) {
				TraceLog.error("execute one task error,msg  ", e);

			}
		}
		return false;
	}

	protected void finishActivity() {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	};

	protected Message createMessage() {
		return null;
	}

	@Override
	protected String doInBackground(String... paramsArray) {
		return runTask(paramsArray);
	}

	@Override
	protected void onPostExecute(String result) {
		onResult(result);
	}

	@Override
	protected void onCancelled() {
		// A cancelled AsyncTask does not reach onPostExecute, so its key is cleared here and the
		// listener gets no finish call.
		runningTasks.remove(getClass().getSimpleName() + taskId);
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onTaskStart(taskId, silent);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progressArray) {
		updateProgress(progressArray);
	}
}
