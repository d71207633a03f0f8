/*
 * Handles the QQ SDK's login callback. Every outcome first clears isQqLoggingIn and calls
 * logoutQq. A failure then shows a toast, while a usable reply starts an OpenIdLoginTask whose
 * listener reports back to the activity.
 */
package com.solrano.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.common.bean.QQSDKLoginBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.task.OpenIdLoginTask;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginCallback implements IUiListener {

	final LoginAct activity;
	
	QqLoginCallback(LoginAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancel() { 
		activity.isQqLoggingIn = false;
		
		activity.logoutQq();
	}
	
	@Override
	public void onComplete(Object arg0) { 
		try {
			activity.isQqLoggingIn = false;
			
			activity.logoutQq();
			
			if( arg0 == null ){
				ToastUtils.showShortToast(activity, "很抱歉，QQ登陆失败，请重试");
			}else{
				// The SDK object is read as JSON through its toString; a parse error lands in the
				// catch below, which only logs.
				QQSDKLoginBean qqLogin = new Gson().fromJson(arg0.toString(), QQSDKLoginBean.class);
				
				// For example, ret 0 with a non-empty openid goes on to the task; any other ret,
				// or a null or empty openid, shows the failure toast.
				if( qqLogin.ret != 0 || TextUtils.isEmpty(qqLogin.openid) ){
					ToastUtils.showShortToast(activity, "很抱歉，QQ登陆失败，请重试");
				}else{
					OpenIdLoginTask loginTask = new OpenIdLoginTask(activity, qqLogin.openid);
					
					loginTask.setListener(new OpenIdLoginListener(this));
					
					loginTask.execute();
				}
			}
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	}
	
	@Override
	public void onError(UiError arg0) { 
		activity.isQqLoggingIn = false;
		
		activity.logoutQq();
		
		ToastUtils.showShortToast(activity, "很抱歉，QQ登陆失败，请重试");
	}
}
