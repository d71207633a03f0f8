/*
 * Submits the entered phone or account to request a code, then opens FindBackPwdActivity. runTask
 * sends a bind code when the screen's operateType is 3 and a reset code otherwise, and keeps the
 * response in a field. On failure, onResult toasts the server msg. On success it starts the next
 * screen with the entered value, the server msg and the operate type.
 */
package com.solrano.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solrano.common.task.BaseTask;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.loginlib.api.BindPhoneRequest;
import com.solrano.loginlib.api.FindPwdRequest;

/**
 * 提交输入的账号，成功后跳转
 * @see FindBackPwdActivity 
 */
public class PhoneCheckTask extends BaseTask {
	private BaseJsonBean result = null;
	final FindBackPwd1Act activity;
	public PhoneCheckTask(FindBackPwd1Act activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected String runTask(String... params) {
		Log.e("findback task", params[0]);
		if(this.activity.operateType == 3){
			ConsoleLog.println(" OPERATE_TYPE_BIND_PHONE   bind phone ");
			result = new BindPhoneRequest(this.activity).sendBindCode(params[0]);
		}else{
			result = new FindPwdRequest(this.activity).sendResetCode(params[0]); // 发送短信验证码 
		}
		
		if (result != null) Log.e("findback task  ", "  errcode:" + result.errortype + "   msg:" + result.msg);
		// The input value is returned so onResult can forward it as "phone".
		return params[0];
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		// A missing response fails silently; a non-zero errortype shows the server msg.
		if (this.result == null || this.result.errortype != 0) {
			if (this.result != null) ToastUtils.showShortToast(this.activity.getApplicationContext(), this.result.msg);
		} else {
			ConsoleLog.println("onPostExecute:  "+this.result.msg);
			//跳转
			Intent intent = new Intent();
			// result is the entered phone string returned by runTask; this.result.msg is the phone
			// form shown on the next page.
			intent.putExtra("phone", result); // 把手机号带过去
			intent.putExtra("show_phone", this.result.msg);//页面显示的手机号
			intent.putExtra("operate_type", this.activity.operateType);//操作类型
			intent.setClass(this.activity, FindBackPwdActivity.class);
			// Type 3 starts the next screen with request code 1, so its result comes back to
			// FindBackPwd1Act; other types start it without waiting for a result.
			if(this.activity.operateType == 3){
				ConsoleLog.println("startActivityForResult...");
				this.activity.startActivityForResult(intent, 1);
			}else{
				this.activity.startActivity(intent);
			}
		}
	}
}
