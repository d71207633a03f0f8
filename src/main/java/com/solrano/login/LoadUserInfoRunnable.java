/*
 * Fetches the current user's profile and passes it to the activity's handler as message 1, which
 * UserInfoHandler reads as user info.
 */
package com.solrano.login;

import android.os.Message;

import com.solrano.common.util.ToastUtils;
import com.solrano.loginlib.api.UserProfileRequest;
import com.solrano.loginlib.bean.json.UserInfoJsonBean;

public class LoadUserInfoRunnable implements Runnable {
	final UpdateUserinfoActivity activity;

	public LoadUserInfoRunnable(UpdateUserinfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		UserInfoJsonBean bean;
		bean = new UserProfileRequest(this.activity).getUserInfo(this.activity.user.getUserId());
		if (bean != null && bean.info != null) {
			Message msg = this.activity.handler.obtainMessage(1,
					bean.info);
			this.activity.handler.sendMessage(msg);
		} else if (bean != null) {
			ToastUtils.showShortToast(this.activity, bean.msg);
		}
	}
}
