/*
 * Receives the result of the token login task and turns it into success or failure for a
 * LoginListener. On success it takes the first returned user and fills in a default face if none
 * is set. It then stores the user in AppConfig and preferences and sets isKeepAccount to 1 before
 * calling back, so the caller and later LoginHelper checks see the new session.
 */
package com.solrano.login.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.solrano.common.util.ConsoleLog;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.login.task.LoginTaskListener;

class LoginResponseHandler implements LoginTaskListener {
	private final LoginListener callback;
	private final Activity activity;

	LoginResponseHandler(LoginListener callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	} 

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(Object json) {
		// instanceof is also false for null; any other type, an error type above 0 or an empty
		// user list counts as failure, and a null callback is skipped.
		if ((json == null) || !(json instanceof LoginJsonBean)) {
			if (callback != null) {
				callback.onFailure();
			}
			return;
		}
		LoginJsonBean bean = (LoginJsonBean) json;
		if ((bean.errortype > 0) || (bean.userlist == null) || (bean.userlist.size() == 0)) {
			if (callback != null) {
				callback.onFailure();
			}
			return;
		}
		if (bean.userlist != null && bean.userlist.size() > 0) {
			ConsoleLog.println("imei一个用户 直接保存.....");
			BaseUserBean user = bean.userlist.get(0);
			LoginHelper.userStone = user.stone;
			ConsoleLog.println("LoginHelper.UserStone:" + LoginHelper.userStone);
			if (TextUtils.isEmpty(user.userface)) {
				user.userface = "http://img.example/images/face/default.png";
			}
			
			LoginHelper.setGlobalUser(user);
			LoginHelper.saveUser(activity, user);
			// Forcing the keep flag makes LoginHelper read this user from preferences, because the
			// static LoginHelper fields are not set here.
			PreferenceUtil.putInt(activity, "isKeepAccount", 1);
			if (callback != null) {
				callback.onSuccess(user);
			}
		}
	}
}
