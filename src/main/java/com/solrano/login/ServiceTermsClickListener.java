/*
 * Opens ServiceTermsAct from FindBackPwd1Act on click, using an explicit intent with no extras;
 * the current screen stays open.
 */
package com.solrano.login;

import android.content.Intent;
import android.view.View;

class ServiceTermsClickListener implements View.OnClickListener {
	final FindBackPwd1Act activity;

	ServiceTermsClickListener(FindBackPwd1Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ServiceTermsAct.class);
		activity.startActivity(intent);
	}
}
