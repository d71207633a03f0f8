/*
 * Holds a context, and on each execute builds a new LoginRequester and returns its loginWithKey
 * result, so nothing is cached between calls.
 */
package com.solrano.common.data;

import android.content.Context;

import com.solrano.common.json.bean.LoginJsonBean;

/**
 * Loads the accounts this device can log in to with its key, as the quick login does.
 */
public class DataRequest {

	private Context context;

	public DataRequest(Context context) {
		this.context = context;
	}

	/**
	 * Runs the request on the calling thread; never returns null.
	 */
	public LoginJsonBean execute() {
		return new LoginRequester(context).loginWithKey();
	}
}
