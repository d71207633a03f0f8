/*
 * Verifies a code typed into ValidateCodeFragment and reports to the fragment's callback. runTask
 * picks the request by the fragment's operateType: type 3 verifies a bind code through
 * BindPhoneRequest, and any other type verifies a reset code through FindPwdRequest. Each request
 * keeps its response in its own field. onResult reads that same field, shows dialog 5 on a missing
 * or non-zero result, and otherwise hands the result to the callback.
 */
package com.solrano.login;

import android.app.Activity;
import android.util.Log;

import com.solrano.common.task.BaseTask;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.loginlib.api.BindPhoneRequest;
import com.solrano.loginlib.api.FindPwdRequest;
import com.solrano.loginlib.bean.json.FindPwdJsonBean;

public class CodeFragmentCheckTask extends BaseTask {
	private BaseJsonBean bindResult = null;
	private FindPwdJsonBean findPwdResult = null;
	final ValidateCodeFragment fragment;
	private String code;

	public CodeFragmentCheckTask(ValidateCodeFragment fragment, Activity context, String _code) {
		super(context);
		this.fragment = fragment;
		// The entered code; it is passed on with the account list.
		this.code = _code;
	}

	@Override
	protected String runTask(String... params) {
		Log.e(" task CheckValidateCode", params[0]);
		
		//绑定
		if(fragment.operateType == 3){
			bindResult = new BindPhoneRequest(fragment.activity).verifyBindCode(params[0]);	
		}else{
			findPwdResult = new FindPwdRequest(fragment.activity).verifyResetCode(params[0]);
		}
		
		return params[0];
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		// The same type test as in runTask picks which result field is read.
		if(fragment.operateType == 3){
			ConsoleLog.println("bind phone  success..................");
			if (this.bindResult == null || this.bindResult.errortype != 0) {
				// Failure shows dialog 5 only on a live host; the response, when present, is
				// logged either way.
				if (fragment.activity != null  && !fragment.activity.isFinishing()) {
					fragment.activity.showDialog(5);
				}
				if (this.bindResult != null) {
					Log.e("task CheckValidateCode ", "   msg:" + this.bindResult.msg + "    errortype:" +this.bindResult.errortype);
				}
			}else{
				// Success passes the whole bind response to the callback.
				fragment.callback.onResult(this.bindResult);
			}
		}else{
			
			if (this.findPwdResult == null || this.findPwdResult.errortype != 0) {
				if (fragment.activity != null  && !fragment.activity.isFinishing()) {
					fragment.activity.showDialog(5);
				}
				if (this.findPwdResult != null) {
					Log.e("task CheckValidateCode ", "   msg:" + this.findPwdResult.msg);
				}
			} else {
				// A verified code with an empty or null account list does not reach the callback;
				// a toast is shown instead.
				if (this.findPwdResult.ulist != null && this.findPwdResult.ulist.size() > 0) {
					fragment.callback.onUserListLoaded(this.findPwdResult.ulist,code);
				} else {
					ConsoleLog.println("  list: "+this.findPwdResult.ulist+this.findPwdResult.msg);
					ToastUtils.showShortToast(fragment.activity.getApplication(), "你的手机号没有绑定的用户");
				}
			}
			Log.e("task CheckValidateCode ", "onPostExecute   result:" + result);
		}
	}
}
