package com.solrano.login.utils;

import com.solrano.common.json.bean.BaseUserBean;

/** 自动登录接口 */
public interface LoginListener {
	/** 成功 */
	public void onSuccess(BaseUserBean user);

	/** 失败 */
	public void onFailure();
}
