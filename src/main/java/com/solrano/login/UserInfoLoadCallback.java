/*
 * Stores the set-password state from loaded user info, then runs the given Navigator.
 */
package com.solrano.login;

import com.solrano.common.config.AppConfig;
import com.solrano.login.task.UserInfoCallback;
import com.solrano.login.utils.LoginHelper;
import com.solrano.loginlib.bean.json.UserInfoJsonBean;

class UserInfoLoadCallback implements UserInfoCallback {
	final UpdateUserinfoActivity activity;
	private final Navigator navigator;
	
	UserInfoLoadCallback(UpdateUserinfoActivity activity, Navigator navigator) {
		this.activity = activity;
		this.navigator = navigator;
	}

	@Override
	public void onUserInfo(UserInfoJsonBean bean) {
		// A null bean or info changes nothing and opens nothing; postState is set before open so
		// that GoToUpdatePwdAction passes the new value.
		if(bean != null && bean.info != null){
			this.activity.postState = bean.info.setpwd;
			LoginHelper.setNoPwdUser(AppConfig.userId, bean.info.setpwd == 1);
			// A null navigator only updates postState.
			if(this.navigator != null){
				this.navigator.open();
			}
		}
	}
}
