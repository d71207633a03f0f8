/*
 * Runs a forced login with the stored username, password, verification code and auto-login flag,
 * keeps the returned bean in result, and hands it to the listener. The credentials, the flag and
 * the listener must be set before the task runs, since onPreExecute and runTask read them at that
 * point.
 */
package com.solrano.login.task;

import android.app.Activity;

import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.task.BaseTask;
import com.solrano.loginlib.api.LoginRequest;

/***
 * 用户登陆任务
 */
public class LoginTask extends BaseTask{
	public boolean autoLogin = false;
	public LoginJsonBean result;
	
	private String username;
	private String password;
	private String verifyCode;
	private LoginTaskListener listener;
	
	public LoginTask(Activity activity) { 
		super(activity);
	}

	public LoginTask setListener(LoginTaskListener listener){
		this.listener = listener;
		return this;
	}
	
	public LoginTask setCredentials(String usertitle, String password, String code){
		this.username = usertitle;
		this.password = password;
		this.verifyCode = code;
		
		return this;
	}

	@Override
	protected String runTask(String... arg0) {
		result =   new LoginRequest(context).loginForce(username,(password),verifyCode,autoLogin);
		// The bean travels through the result field, not through this return value.
		return null;
	}
	
	@Override
	protected void onResult(String result) { 
		super.onResult(result);

		if( listener != null)
			listener.onResult(this.result);
	}
	public void setAutoLogin(boolean autoLogin){
		this.autoLogin = autoLogin;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(listener != null) listener.onStart();
	}
}
