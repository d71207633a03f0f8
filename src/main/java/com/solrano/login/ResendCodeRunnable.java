/*
 * Resends the reset code to FindBackPwd2Act's phone and posts the outcome text to that activity's
 * handler.
 */
package com.solrano.login;

import android.os.Message;
import android.util.Log;

import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.loginlib.api.FindPwdRequest;
import com.solrano.parts.StringResources;

class ResendCodeRunnable implements Runnable {
	final ResendCodeListener listener;

	ResendCodeRunnable(ResendCodeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Log.e("getcode_again","开始重新发送验证码："+"phone:"+listener.activity.phone);
		// A null or empty phone sends no request and posts no message.
		if(listener.activity.phone != null && !"".equals(listener.activity.phone)){
			BaseJsonBean bean = new FindPwdRequest(listener.activity).sendResetCode(listener.activity.phone); 
			Message msg = new Message();
			if (bean != null && bean.errortype == 0) {
				msg.obj = listener.activity.getString(StringResources.tips_getcode_again);
			} else {
				// A failed request posts the server's msg; the success text is a local string.
				// No response posts nothing.
				if (bean == null) {
					return;
				}
				msg.obj = bean.msg;
			}
		
			// sendMessage hands the text to the handler's own thread rather than acting on it from
			// this worker thread.
			listener.activity.handler.sendMessage(msg);
		}
	}
}
