package com.solrano.romload.information.framework.task;

import com.solrano.romload.information.framework.error.BaseException;

/**
 * Callbacks made by CallbackTask: onStart first, then exactly one of onSuccess, onFailure or
 * onCancel.
 */
public interface TaskListener<Result> {
	/***作业开始*/
	void onStart();
	/**作业出错*/
	void onFailure(BaseException e);
	/**作业完成*/
	void onSuccess(Result result);
	/**作业被取消*/
	void onCancel();
}
