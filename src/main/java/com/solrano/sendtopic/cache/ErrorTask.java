/*
 * run passes the stored Error to the callback's onError, and does nothing when the callback is
 * null.
 */
package com.solrano.sendtopic.cache;

/**
 * Delivers a download Error to the callback on the main thread.
 */
class ErrorTask implements Runnable {

	final UrlBitmapTask task;
	private final ImageLoadCallback callback;
	private final Error error;

	ErrorTask(UrlBitmapTask task, ImageLoadCallback callback, Error error) {
		this.task = task;
		this.callback = callback;
		this.error = error;
	}

	@Override
	public void run() {
		if (callback != null) {
			callback.onError(error);
		}
	}
}
