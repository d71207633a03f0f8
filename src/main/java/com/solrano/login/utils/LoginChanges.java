package com.solrano.login.utils;

/** 
 * 登录状态改变
 */
public enum LoginChanges {
	/** 默认 */
	DEFAULT, 
	/** 从未登录到登录 */ 
	NO_TO_LOGIN, 
	/** 从登录到未登录 */
	LOGIN_TO_NO,
	/** 切换账号 */
	CHANGE_UID
}
