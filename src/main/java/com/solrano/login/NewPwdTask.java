/*
 * Background task that resets the password using the activity's user id and verification code.
 * runTask stores the server reply and returns the new password. On error type 0, onResult shows a
 * success toast, runs the shared success handler and starts NewPwdFinishRunnable; otherwise it
 * shows the server's message if there was one.
 */
package com.solrano.login;

import android.app.Activity;
import android.util.Log;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.task.BaseTask;
import com.solrano.common.util.ToastUtils;
import com.solrano.loginlib.api.FindPwdRequest;
import com.solrano.parts.StringResources;

public class NewPwdTask extends BaseTask {
	final NewPwdAct activity;

    private BaseJsonBean result = null;

    public NewPwdTask(NewPwdAct act, Activity activity){
		super(activity);
		this.activity = act;
	}
    
	@Override
	protected String runTask(String... params) {

		FindPwdRequest task = new FindPwdRequest(activity) ;
		result = task.resetPassword(activity.userId,activity.code,params[0]);
		Log.e("task newpwdtask ", "---errcode:"+(result != null ? String.valueOf(result.errortype) : "null")) ;
		return params[0];
	}

	@Override
	protected void onResult(String ret) {
		super.onResult(ret) ;
		if (result != null && result.errortype == 0) {
			Log.v("task newpwdtask ", result.msg+"---errcode:"+result.errortype) ;
			ToastUtils.showShortToast(activity, activity.getResources().getString(StringResources.gongxi));
			
			com.solrano.login.utils.UpdateSuccessHandler.onSuccess(activity) ;
			// A separate thread is used because the runnable sleeps before navigating.
			new Thread(new NewPwdFinishRunnable(this)).
			start() ;
			
		}else {
			//密码修改失败提示
			if (result != null) {
				ToastUtils.showShortToast(activity, result.msg);
			}
		}
	}
}
