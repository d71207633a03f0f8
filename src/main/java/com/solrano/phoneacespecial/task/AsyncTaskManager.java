/*
 * Runs DataLoader work on AsyncTask instances kept in a concurrent map keyed by request id; a new
 * request cancels and replaces whatever is stored under the same id, and CallbackTask removes its
 * own entry when it finishes.
 */
package com.solrano.phoneacespecial.task;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步任务管理器
 *
 */
public class AsyncTaskManager {
	/**
	 * Package-visible so that CallbackTask can remove its entry in onPostExecute.
	 */
	ConcurrentHashMap<String, AsyncTask> tasks = new ConcurrentHashMap<String, AsyncTask>();

	protected <Param, Progress, Result> void executeById(int requestId, Callback<Result> cb,
			DataLoader<Param, Result> loader, Param... params) {
		execute(String.valueOf(requestId), cb, loader, params);
	}

	/**
	 * 取消请求
	 */
	public void cancel(String requestId) {
		if (tasks.containsKey(requestId)) {
			tasks.get(requestId).cancel(true);
			tasks.remove(requestId);
		}
	}

	/**
	 * 加载任务
	 */
	protected <Param, Progress, Result> void execute(String requestId, Callback<Result> cb,
			DataLoader<Param, Result> loader, Param... params) {
		// A null callback or id drops the request silently, and no task is created.
		if (cb == null || requestId == null)
			return;
		AsyncTask task = new CallbackTask(this, cb, loader, requestId);

		// 取消上个请求
		cancel(requestId);

		// 添入新的请求
		tasks.put(String.valueOf(requestId), task);
		// The cast spreads params as the varargs array instead of wrapping it as a single element;
		// AsyncTask.execute must be called on the main thread.
		task.execute((Object[]) params);
	}
}
