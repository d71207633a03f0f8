/*
 * Keeps a final reference to a LoginAct under the LoginMarker type.
 */
package com.solrano.login;

import com.solrano.login.task.LoginMarker;

class LoginActHolder implements LoginMarker {

	final LoginAct activity;
	LoginActHolder(LoginAct activity){
		this.activity = activity;
	}
}
