/*
 * Turns a login task's result into a toast or a finished login. It shows the wait dialog when the
 * task starts and dismisses it when the result comes.
 */
package com.solrano.login;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.task.LoginTaskListener;
import com.solrano.parts.StringResources;

class LoginBeanListener implements LoginTaskListener {

	final LoginAct activity;
	
	LoginBeanListener(LoginAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onStart() { 
		activity.showDialog(activity.waitDialogId);
	}
	
	@Override
	public void onResult(Object result) { 
		if( activity.waitDialog != null && !activity.isFinishing()){
			// Any exception from dismissing is logged, so the result is still handled.
			try {
				activity.dismissDialog(activity.waitDialogId);
			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}
		}

		// Cleared before the checks so that every outcome, errors included, allows a new login.
		activity.isLogining = false;
		if( result==null || !(result instanceof LoginJsonBean)){
			ToastUtils.showShortToast(activity.getApplicationContext(), activity.getResources().getString(StringResources.login_exception));
		}else{
			LoginJsonBean loginBean = (LoginJsonBean) result; 

			// A positive errortype, e.g. 2, or a missing list shows the server's msg and stops
			// here.
			if( loginBean.errortype > 0 || loginBean.userlist == null){
				ToastUtils.showShortToast(activity.getApplicationContext(), loginBean.msg);
				return;
			}

			if(  loginBean.userlist != null ){
				// An empty list ends with no toast and no finished login; otherwise only the first
				// user is taken.
				if( loginBean.userlist.size() > 0 ){
					BaseUserBean curuser = loginBean.userlist.get(0);
					// 登录流程完成
					activity.finishLogin(curuser, true);
				}
			}
			
		}	
	}
}
