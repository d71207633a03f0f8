/*
 * Keeps at most one task per key. execute cancels any task already under the key, then registers
 * and starts a new CallbackTask. cancel interrupts the task and forgets it. Int keys become
 * strings, so key 5 and "5" share a slot.
 */
package com.solrano.wallpaper.information.framework.task;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentHashMap;

public class TaskManager {

	ConcurrentHashMap<String, AsyncTask> tasks = new ConcurrentHashMap<String, AsyncTask>();

	public void cancel(int key) {
		cancel(String.valueOf(key));
	}

	protected <Param, Progress, Result> void execute(int key,
			TaskCallback<Result> callback, Job<Param, Result> job,
			Param... params) {
		execute(String.valueOf(key), callback, job, params);
	}

	public void cancel(String key) {
		if (tasks.containsKey(key)) {
			// cancel(true) allows the worker thread to be interrupted. onPostExecute then does not
			// run, so the key is removed here instead.
			tasks.get(key).cancel(true);
			tasks.remove(key);
		}
	}

	protected <Param, Progress, Result> void execute(String key,
			TaskCallback<Result> callback, Job<Param, Result> job,
			Param... params) {
		// should have a callback always !
		if (callback == null) {
			// A null callback or key silently skips the work.
			return;
		}
		if (key == null) {
			return;
		}

		AsyncTask task = new CallbackTask(this, callback, job, key);
		// 先取消
		cancel(key);
		tasks.put(String.valueOf(key), task);
		task.execute(params);
	}

}
