/*
 * Delivers either a raw result or a loaded user list together with its verification code.
 */
package com.solrano.login;

import com.solrano.common.json.bean.BaseUserBean;

import java.util.List;

public interface AccountListCallback {
	void onResult(Object result);

	void onUserListLoaded(List<BaseUserBean> users, String verifyCode);
}
