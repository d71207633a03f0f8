/*
 * Runnable that passes its stored Error to the callback's onError when run, and does nothing if
 * the callback is null; the task reference is kept but never read here.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import com.solrano.wallpaper.information.framework.task.SimpleCallback;

class ErrorDeliveryTask implements Runnable {
	final FrameworkLoadTask mLoadTask;
	private final SimpleCallback mcallback;
	private final Error mError;

	ErrorDeliveryTask(FrameworkLoadTask mTask, SimpleCallback mcallback,
			Error mError) {
		mLoadTask = mTask;
		this.mcallback = mcallback;
		this.mError = mError;
	}

	@Override
	public void run() {
		if (mcallback != null) {
			mcallback.onError(mError);
		}
	}
}
