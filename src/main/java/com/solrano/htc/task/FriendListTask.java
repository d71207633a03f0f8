/*
 * Loads one page of @-able friends through UserInfoLoader and hands the result, which the callback
 * checks for null, to the callback set here.
 */
package com.solrano.htc.task;

import android.app.Activity;

import com.solrano.common.task.BaseTask;
import com.solrano.sjgslib.api.UserInfoLoader;
import com.solrano.sjgslib.pagebean.AtPersonPageBean;

/**
 * Loads one page of the friends a user can @; execute with the page and the page size.
 */
public class FriendListTask extends BaseTask {
	private LoadCallback<AtPersonPageBean> callback;
	private AtPersonPageBean result;

	public FriendListTask(Activity activity) {
		super(activity);
	}

	public FriendListTask setCallback(LoadCallback<AtPersonPageBean> callback) {
		this.callback = callback;
		return this;
	}

	@Override
	protected String runTask(String... params) {
		// Takes the first two params as given; execute with fewer than two and this throws
		// ArrayIndexOutOfBoundsException.
		result = new UserInfoLoader(context).loadAtPersons(params[0], params[1]);
		return null;
	}

	@Override
	protected void onResult(String message) {
		super.onResult(message);
		// The callback must be set before execute, or this throws NullPointerException.
		callback.onLoaded(result);
	}
}
