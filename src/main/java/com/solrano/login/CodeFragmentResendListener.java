/*
 * Starts a code resend for ValidateCodeFragment on a new thread, so the network request runs off
 * the click handler.
 */
package com.solrano.login;

import android.view.View;

class CodeFragmentResendListener implements View.OnClickListener {
	final ValidateCodeFragment fragment;

	CodeFragmentResendListener(ValidateCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//后台发送新的验证码
		new Thread(new CodeFragmentResendRunnable(this)).start();
	}
}
