/*
 * Logs in through LoginRequester.loginWithKey, first making sure a device id exists. It then
 * passes the returned bean to the listener after BaseTask's own result handling.
 */
package com.solrano.login.task;

import android.app.Activity;
import android.text.TextUtils;

import com.solrano.common.app.AppInfo;
import com.solrano.common.data.LoginRequester;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.task.BaseTask;
import com.solrano.login.utils.LoginHelper;

/***
 * 用户使用认证key登陆
 */
public class TokenLoginTask extends BaseTask{

	/**
	 * Passed to LoginHelper.ensureDeviceId when the device id is empty.
	 */
	Activity activity;
	
	private LoginTaskListener listener;
	
	public LoginJsonBean result;
	
	public TokenLoginTask(Activity activity) { 
		super(activity);
		this.activity = activity;
	}
	
	public TokenLoginTask setListener(LoginTaskListener listener){
		this.listener = listener;
		return this;
	}
	
	@Override
	protected String runTask(String... params) { 

		// A null or empty device id is filled in by LoginHelper before the key login is sent.
		if( TextUtils.isEmpty(AppInfo.getDeviceId()) ){
			LoginHelper.ensureDeviceId(activity);
		}
		
		result = new LoginRequester(context).loginWithKey();
		
		
		return null;
	}
	
	@Override
	protected void onResult(String result) { 
		super.onResult(result);
		if( listener != null)
			listener.onResult(this.result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(listener != null) listener.onStart();
	}
}
