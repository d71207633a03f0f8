/*
 * Listener for a background task's lifecycle. CallbackTask calls onStart first, then onSuccess or
 * onFailure, or onCancel when cancelled.
 */
package com.solrano.wallpaper.information.framework.task;

import com.solrano.wallpaper.information.framework.exception.FrameworkException;

public interface TaskCallback<Result> {



	public abstract void onStart();

	public void onFailure(FrameworkException e);

	public void onError(Error e);

	public void onException(Exception e);

	public void onSuccess(final Result result);

	public void onCancel();

}
