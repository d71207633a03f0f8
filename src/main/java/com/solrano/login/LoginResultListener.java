/*
 * Shows the activity's wait dialog when a login task starts and hands its raw result, null
 * included, to showLoginResult.
 */
package com.solrano.login;

import com.solrano.login.task.LoginTaskListener;

class LoginResultListener implements LoginTaskListener {
	
	final LoginAct activity;
	LoginResultListener(LoginAct activity){
		this.activity = activity;
	}

	@Override
	public void onStart() { 
		activity.showDialog(activity.waitDialogId);

	}

	@Override
	public void onResult(Object result) { 
		activity.showLoginResult(result);
	}
	
}
