/*
 * Starts ResendCodeRunnable on a new thread so the resend request runs off the click handler.
 */
package com.solrano.login;

import android.view.View;

class ResendCodeListener implements View.OnClickListener {
	final FindBackPwd2Act activity;

	ResendCodeListener(FindBackPwd2Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//后台发送新的验证码
		new Thread(new ResendCodeRunnable(this)).start();
	}
}
