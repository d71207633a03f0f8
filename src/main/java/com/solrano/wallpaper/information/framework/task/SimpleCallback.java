/*
 * Callback base with no-op onStart and onCancel, leaving the result and failure methods to
 * subclasses.
 */
package com.solrano.wallpaper.information.framework.task;

public abstract class SimpleCallback<Result> implements TaskCallback<Result> {

	@Override
	public void onStart() {

	}

	@Override
	public void onCancel() {
	}

}
