/*
 * Closes FindBackPwd2Act on click by finishing it, with nothing saved first.
 */
package com.solrano.login;

import android.view.View;

class FindBackPwd2CloseListener implements View.OnClickListener {
	final FindBackPwd2Act activity;

	FindBackPwd2CloseListener(FindBackPwd2Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
