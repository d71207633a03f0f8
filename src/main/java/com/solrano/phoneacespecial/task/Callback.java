/*
 * Hooks that CallbackTask calls on the main thread: onStart first, then onSuccess or onError, or
 * onCancel in place of both.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.error.LoadException;

/**
 * 异步处理下某事件对应的处理
 *
 */
public interface Callback<Result> {
	void onStart();

	void onError(LoadException e);

	void onSuccess(Result result);

	void onCancel();
}
