/*
 * Fetches a user's profile by id through UserProfileRequest and hands it to the UserInfoCallback
 * before BaseTask's own result handling. setUserId and setListener must be called before the task
 * runs. If the request throws, the exception is logged and the callback gets null.
 */
package com.solrano.login.task;

import android.app.Activity;
import android.content.Context;

import com.solrano.common.task.BaseTask;
import com.solrano.common.util.ConsoleLog;
import com.solrano.login.UserJumpInfoBean;
import com.solrano.loginlib.api.UserProfileRequest;
import com.solrano.loginlib.bean.json.UserInfoJsonBean;

public class UserInfoTask extends BaseTask{

	public UserInfoTask(Activity activity) { 
		super(activity);
		// The activity itself, not its application context, is what runTask passes to
		// UserProfileRequest.
		context = activity;
	}

	public Context context;
	/**
	 * Stays 0 if setUserId is never called.
	 */
	public int userId;

	UserInfoCallback listener;
	UserInfoJsonBean userInfo;


	
	public UserInfoTask setUserId(int userId){
		this.userId = userId;
		
		return this;
	}
	
	public UserInfoTask setListener(UserInfoCallback listener){
		this.listener = listener;
		
		return this;
	}
	
	/**
	 * Hears a load of the user's jump info (his password-change state): before it, its result
	 * (null when none came) and after it.
	 */
	public interface UserInfoListener {
		void beforeLoad();

		void onSuccess(UserJumpInfoBean info);

		void afterLoad(boolean isError);
	}

	@Override
	protected String runTask(String... params) { 
		try {
			userInfo = new UserProfileRequest(context).getUserInfo(userId);
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
		return null;
	}
	
	@Override
	protected void onResult(String result) {
		if( listener != null)listener.onUserInfo(userInfo);
		super.onResult(result);
	}
	
	
}
