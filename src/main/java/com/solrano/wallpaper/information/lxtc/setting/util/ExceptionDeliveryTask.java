/*
 * Runnable that passes its stored Exception to the callback's onException when run, and does
 * nothing if the callback is null; the stored load task is kept but never read here.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import com.solrano.wallpaper.information.framework.task.SimpleCallback;

/**
 * 异常分发任务
 */
class ExceptionDeliveryTask implements Runnable {
	final FrameworkLoadTask mLoadTask;
	private final SimpleCallback mcallback;
	private final Exception mException;

	ExceptionDeliveryTask(FrameworkLoadTask mTask, SimpleCallback mcallback,
			Exception mException) {
		mLoadTask = mTask;
		this.mcallback = mcallback;
		this.mException = mException;
	}

	@Override
	public void run() {
		if (mcallback != null) {
			mcallback.onException(mException);
		}
	}
}
