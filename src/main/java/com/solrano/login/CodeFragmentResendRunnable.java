/*
 * Resends a verification code for ValidateCodeFragment and posts the outcome text to the
 * fragment's handler.
 */
package com.solrano.login;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.login.utils.LoginHelper;
import com.solrano.loginlib.api.FindPwdRequest;
import com.solrano.parts.StringResources;

class CodeFragmentResendRunnable implements Runnable {
	final CodeFragmentResendListener listener;

	CodeFragmentResendRunnable(CodeFragmentResendListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Log.e("getcode_again","开始重新发送验证码："+"phone:"+listener.fragment.phone);
		// A null or empty phone sends nothing and posts no message.
		if(listener.fragment.phone != null && !"".equals(listener.fragment.phone)){
			//重发验证码
			BaseJsonBean bean;
			FindPwdRequest request = new FindPwdRequest(listener.fragment.activity);
			// Type 2 sends the code for the logged-in user id from LoginHelper, after
			// checkLoginChange, rather than for the phone.
			if(listener.fragment.operateType == 2){
				LoginHelper helper = new LoginHelper(listener.fragment.activity);
				helper.checkLoginChange((Context) listener.fragment.activity);
				bean = request.sendResetCode(helper.getUserId()+""); 
				ConsoleLog.println( "修改密码重发..............."+helper.getUserId());
			}else{
				bean = request.sendResetCode(listener.fragment.phone); 
				ConsoleLog.println( "忘记密码重发........."+"phone......"+listener.fragment.phone);
			}
			
			Message msg = new Message();
			// Success posts the local tips_getcode_again text. Failure posts the server msg, or
			// null when no response came back, so a message is posted in every case.
			if (bean != null && bean.errortype == 0) {
				msg.obj = listener.fragment.activity.getString(StringResources.tips_getcode_again);
			} else {
				msg.obj = bean != null ? bean.msg : null;
			}
		
			listener.fragment.handler.sendMessage(msg);
		}
	}
}
