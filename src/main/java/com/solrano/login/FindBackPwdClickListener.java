/*
 * Forwards a click to FindBackPwdActivity.goBack, leaving the back behaviour to that method.
 */
package com.solrano.login;

import android.view.View;

class FindBackPwdClickListener implements View.OnClickListener {
	final FindBackPwdActivity activity;

	FindBackPwdClickListener(FindBackPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
