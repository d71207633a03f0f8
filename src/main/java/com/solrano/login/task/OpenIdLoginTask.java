/*
 * Logs in with a third-party openid through LoginRequester. It passes the bean, or null if the
 * request threw, to the listener before BaseTask's own result handling.
 */
package com.solrano.login.task;

import android.app.Activity;
import android.content.Context;

import com.solrano.common.data.LoginRequester;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.task.BaseTask;
import com.solrano.common.util.ConsoleLog;

/***
 * 第三方授权登陆
 *
 */
public class OpenIdLoginTask extends BaseTask{

	private LoginTaskListener listener;
	
	protected LoginJsonBean result;
	protected String openId = "";
	/**
	 * Holds the application context, or null when no activity was given; within this class it
	 * hides any inherited field of the same name.
	 */
	private Context context;
	
	public OpenIdLoginTask(Activity activity, String openid) { 
		super(activity);
		if( activity != null)
			this.context = activity.getApplicationContext();
		
		this.openId = openid;
	}
	
	public OpenIdLoginTask setListener(LoginTaskListener listener){
		this.listener = listener;
		return this;
	}

	@Override
	protected String runTask(String... params) { 
		try {
			result = new LoginRequester(context).loginByOpenId(openId);
		}catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		return "";
	}
	
	@Override
	protected void onResult(String result) { 
		// The listener runs before super.onResult here, the reverse of the order in LoginTask.
		if( listener != null)listener.onResult(this.result);
		super.onResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(listener != null) listener.onStart();
	}

}
