/*
 * Callback base with no-op start and cancel hooks, so subclasses need only supply onSuccess and
 * onError.
 */
package com.solrano.phoneacespecial.task;

/**
 * 异步处理下某事件对应的处理，可重写
 */
public abstract class EmptyCallback<Result> implements Callback<Result> {
	@Override
	public void onStart() {};

	@Override
	public void onCancel() {};
}
