/*
 * Shows each message it receives as a short toast of msg.obj, which must be a String, such as the
 * text ResendCodeRunnable posts.
 */
package com.solrano.login;

import android.os.Handler;
import android.os.Message;

import com.solrano.common.util.ToastUtils;

public class ToastHandler extends Handler {
	final FindBackPwd2Act activity;

	public ToastHandler(FindBackPwd2Act activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ToastUtils.showShortToast(this.activity.getApplicationContext(), (String) msg.obj);
	}
}
