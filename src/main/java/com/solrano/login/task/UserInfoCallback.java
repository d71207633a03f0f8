/*
 * Receives the fetched user info, which is left null if the request throws.
 */
package com.solrano.login.task;

import com.solrano.loginlib.bean.json.UserInfoJsonBean;

public interface UserInfoCallback {
	void onUserInfo(UserInfoJsonBean userInfo);
}
