/*
 * Checks a password-reset code with FindPwdRequest; if the server accepts it, opens NewPwdAct
 * carrying the phone from FindBackPwd2Act and the entered code.
 */
package com.solrano.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solrano.common.task.BaseTask;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.loginlib.api.FindPwdRequest;

public class CheckValidateCodeTask extends BaseTask {
	private BaseJsonBean result = null;
	final FindBackPwd2Act activity;
	private String code;

	public CheckValidateCodeTask(FindBackPwd2Act activity, Activity context, String _code) {
		super(context);
		this.activity = activity;
		this.code = _code;
	}

	@Override
	protected String runTask(String... params) {
		Log.e(" task CheckValidateCode", params[0]);
		result = new FindPwdRequest(this.activity).verifyResetCode(params[0]); 
		Log.e("task CheckValidateCode ", "   msg:" + (result == null ? null : result.msg));
		return params[0];
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		// A missing response and any non-zero errortype both show dialog 7 and stay on the screen.
		if (this.result == null || this.result.errortype != 0) {
			activity.showDialog(7);
			Log.e("task CheckValidateCode ", "   msg:" + (this.result == null ? null : this.result.msg));
		} else {
			Intent intent = new Intent();
			intent.putExtra("phone", this.activity.phone);
			intent.putExtra("code", code);
			intent.setClass(this.activity, NewPwdAct.class);
			this.activity.startActivity(intent);
		}

		// Here result is the onResult parameter, the code string that runTask returned, not the
		// response field.
		Log.e("task CheckValidateCode ", "onPostExecute   result:" + result);
	}
}
