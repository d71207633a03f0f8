/*
 * Bridges one DataLoader call to a Callback. onPreExecute reports the start, doInBackground runs
 * the loader off the main thread and keeps any LoadException, and onPostExecute reports success or
 * error, then removes the task from its manager's map by key.
 */
package com.solrano.phoneacespecial.task;

import android.os.AsyncTask;

import com.solrano.phoneacespecial.error.LoadException;

import java.io.IOException;

/**
 * 回调
 */
class CallbackTask extends AsyncTask<Object, Object, Object> {
	private final Callback callback;
	private final DataLoader loader;
	private LoadException loadError = null;
	private final String key;
	final AsyncTaskManager manager;

	CallbackTask(AsyncTaskManager m, Callback cb, DataLoader dataLoader, String key) {
		callback = cb;
		loader = dataLoader;
		this.key = key;
		this.manager = m;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object data = null;
		try {
			// 加载接口未声明受检异常，以下分支仅使捕获语句可编译
			if (false) {
				throw (LoadException) null;
			}
			if (false) {
				throw (IOException) null;
			}
			data = loader.load(params);
		} catch (LoadException e) {
			e.printStackTrace();
			loadError = e;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Android calls this instead of onPostExecute after a cancel, so the map entry is not
		// removed here; AsyncTaskManager.cancel removes it.
		callback.onCancel();
	}

	@Override
	protected void onPostExecute(Object data) {
		super.onPostExecute(data);
		if (loadError == null) {
			callback.onSuccess(data);
		} else {
			callback.onError(loadError);
			loadError = null;
		}
		// 从任务表中移除当前任务
		manager.tasks.remove(key);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onStart();
	}

}
