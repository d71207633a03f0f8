/*
 * Background task that sends a new nickname or signature for the current user. runTask picks the
 * request by modifyType, keeps the server reply in a field, and returns the submitted text.
 * onResult then reads that reply: on success it shows a toast and returns the text to the
 * activity, and otherwise it shows the server's message.
 */
package com.solrano.login;

import android.app.Activity;
import android.util.Log;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.task.BaseTask;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.loginlib.api.UserProfileRequest;
import com.solrano.parts.StringResources;

public class ModifyUserInfoTask extends BaseTask {
    final ModifyUserInfoAct activity;
    public int modifyType;

    private BaseJsonBean result = null;

    public ModifyUserInfoTask(ModifyUserInfoAct act, Activity activity){
		super(activity);
		this.activity = act;
	}
    
    /**
     * Returns this for call chaining; 1 selects nickname, and any other value selects signature.
     */
    public ModifyUserInfoTask setModifyType(int modifyType) {
		this.modifyType = modifyType;
		return this;
	}

    @Override
	protected String runTask(String... params) {

        Log.e(" task newpwdtask",params[0]) ;
		UserProfileRequest task = new UserProfileRequest(activity) ;
		if (modifyType == 1) {
			ConsoleLog.println(" 修改 nick");
			result = task.changeNick(params[0]);
		}else {
			ConsoleLog.println(" 修改 sign");
			result = task.changeSignature(params[0]);
		}
		// The error code is only logged when the request returned a result.
		if (result != null) Log.e("task  ", "---errcode:"+result.errortype) ;
		// The submitted text is returned, not the reply, so onResult can pass it back to the
		// activity.
		return params[0];
	}

	@Override
	protected void onResult(String ret) {
		super.onResult(ret) ;
		if (result != null && result.errortype == 0) {
			Log.e("task newpwdtask ", result.msg+"---errcode:"+result.errortype) ;
			if (modifyType == 1) {
				ToastUtils.showShortToast(activity, activity.getResources().getString(StringResources.modify_nick_success));
			}else {
				ToastUtils.showShortToast(activity, activity.getResources().getString(StringResources.modify_sign_success));
			}
			com.solrano.login.utils.UpdateSuccessHandler.onSuccess(activity) ;

			activity.returnResult(ret);
		}else {
			//修改失败提示
			if (result != null) ToastUtils.showShortToast(activity, result.msg);
		}
	}
}
