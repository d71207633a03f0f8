/*
 * After decode, the key leaves loader.pendingTasks under the loader's monitor, and only a non-null
 * bitmap is posted through mainHandler; a decode that yields null posts nothing.
 */
package com.solrano.sendtopic.cache;

import android.graphics.Bitmap;

/**
 * Runs a BitmapTask on the loader's pool, leaves the pending list and hands the result to the
 * task's callback on the main thread.
 */
class LoaderThread extends Thread {
	final ImageLoader loader;
	final String key;
	final BitmapTask task;

	LoaderThread(ImageLoader loader, String key, BitmapTask task) {
		this.loader = loader;
		this.key = key;
		this.task = task;
	}

	/** A later request for the same key takes over the result. */
	void setCallback(ImageLoadCallback<Bitmap> callback) {
		task.callback = callback;
	}

	@Override
	public void run() {
		task.decode();
		synchronized (loader) {
			loader.pendingTasks.remove(key);
		}
		final Bitmap bitmap = task.result;
		if (bitmap != null) {
			loader.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// The callback is read when the post runs, so a callback set by setCallback
					// after decode still receives the bitmap.
					if (task.callback != null) {
						task.callback.onBitmapLoaded(task.key, bitmap);
					}
				}
			});
		}
	}
}
