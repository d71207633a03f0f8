/*
 * Closes FindBackPwd1Act on click by finishing it, with no other cleanup.
 */
package com.solrano.login;

import android.view.View;

class FindBackPwd1CloseListener implements View.OnClickListener {
	final FindBackPwd1Act activity;

	FindBackPwd1CloseListener(FindBackPwd1Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
