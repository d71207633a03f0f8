/*
 * Hears a login task's start and then its result, which may be null.
 */
package com.solrano.login.task;

/***
 * 登陆监听 
 */
public interface LoginTaskListener {

	void onStart();
	void onResult(Object result);
}
