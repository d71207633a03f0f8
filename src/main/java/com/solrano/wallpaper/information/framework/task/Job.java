/*
 * Background work that CallbackTask runs; throwing AppException reports a failure through the
 * callback.
 */
package com.solrano.wallpaper.information.framework.task;

import com.solrano.wallpaper.information.framework.exception.AppException;

public interface Job<Param, Result> {
	public Result run(Param... params) throws AppException;
}
