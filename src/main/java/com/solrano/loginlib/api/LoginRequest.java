/*
 * Both calls post to the same login path and differ only in their extra field. loginForce sends
 * the code and an auto flag; login sends the handed-over token as lxt.
 */
package com.solrano.loginlib.api;

import android.content.Context;

import com.solrano.common.json.bean.LoginJsonBean;

/**
 * Logs in with an id (or a bound phone) and password.
 */
public class LoginRequest extends ApiRequest {

	public LoginRequest(Context context) {
		super(context);
	}

	/**
	 * Logs in with the typed account and password; code is a verification code the server may have
	 * asked for, auto marks a login the user asked to keep.
	 */
	public LoginJsonBean loginForce(String username, String password, String code, boolean auto) {
		// auto true is sent as auto=1 and false as auto=0. A null code goes as an empty value
		// through encode.
		return post("login.aspx", "username=" + encode(username) + "&pwd=" + encode(password)
				+ "&code=" + encode(code) + "&auto=" + (auto ? 1 : 0), LoginJsonBean.class);
	}

	/**
	 * Logs in the account a web login handed over, with the token it came with.
	 */
	public LoginJsonBean login(String userid, String password, String lxt) {
		return post("login.aspx", "username=" + encode(userid) + "&pwd=" + encode(password)
				+ "&lxt=" + encode(lxt), LoginJsonBean.class);
	}
}
