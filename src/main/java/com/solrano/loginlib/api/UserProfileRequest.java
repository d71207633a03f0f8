/*
 * Each profile read or write posts form fields to its own path and returns the parsed bean. Only
 * getUserInfo takes an id; the others act on the token's account.
 */
package com.solrano.loginlib.api;

import android.content.Context;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.loginlib.bean.json.UserInfoJsonBean;

/**
 * Reads and changes the logged-in user's profile; the server knows the user by the lxt token.
 */
public class UserProfileRequest extends ApiRequest {

	public UserProfileRequest(Context context) {
		super(context);
	}

	public UserInfoJsonBean getUserInfo(int userid) {
		// The id is an int, so it needs no encoding.
		return post("user/info.aspx", "userid=" + userid, UserInfoJsonBean.class);
	}

	/**
	 * On success the reply's lxt is the account's new token.
	 */
	public BaseJsonBean changePassword(String oldPwd, String newPwd, String confirmPwd) {
		// All three passwords are sent as typed; nothing here checks that the new and confirm
		// values match.
		return post("user/changepwd.aspx", "oldpwd=" + encode(oldPwd) + "&newpwd=" + encode(newPwd)
				+ "&confirmpwd=" + encode(confirmPwd), BaseJsonBean.class);
	}

	public BaseJsonBean changeNick(String nick) {
		return post("user/changenick.aspx", "nick=" + encode(nick), BaseJsonBean.class);
	}

	public BaseJsonBean changeSignature(String memo) {
		return post("user/changememo.aspx", "memo=" + encode(memo), BaseJsonBean.class);
	}
}
