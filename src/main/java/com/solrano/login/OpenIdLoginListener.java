/*
 * Forwards the openid login's start to the wait dialog and its result to showLoginResult, reaching
 * the activity through the QqLoginCallback that created it.
 */
package com.solrano.login;

import com.solrano.login.task.LoginTaskListener;

class OpenIdLoginListener implements LoginTaskListener {

	final QqLoginCallback parent;
	OpenIdLoginListener(QqLoginCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onStart() { 
		parent.activity.showDialog(parent.activity.waitDialogId);
	}
	
	@Override
	public void onResult(Object result) { 
		parent.activity.showLoginResult(result);
	}
}
