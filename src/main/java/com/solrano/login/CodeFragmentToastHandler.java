/*
 * Shows the text of every message it handles as a short toast, whatever the message's what value.
 * The toast uses the application context of the fragment's activity.
 */
package com.solrano.login;

import android.os.Handler;
import android.os.Message;

import com.solrano.common.util.ToastUtils;

public class CodeFragmentToastHandler extends Handler {
	final ValidateCodeFragment owner;
	public CodeFragmentToastHandler(ValidateCodeFragment owner){
		this.owner =owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The message payload must be a String; any other non-null object fails the cast and
		// throws on the handler's thread.
		ToastUtils.showShortToast(owner.activity.getApplication(), (String)msg.obj);
	}
}
