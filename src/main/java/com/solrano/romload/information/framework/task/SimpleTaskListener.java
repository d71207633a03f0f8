/*
 * Gives empty onStart and onCancel methods, so subclasses supply only onSuccess and onFailure.
 */
package com.solrano.romload.information.framework.task;

public abstract class SimpleTaskListener<Result> implements TaskListener<Result> {
	public void onStart() {
	}

	public void onCancel() {

	}
}
