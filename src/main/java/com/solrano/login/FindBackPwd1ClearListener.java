/*
 * Empties the phone field of FindBackPwd1Act on click, and does nothing if that field is not set.
 */
package com.solrano.login;

import android.view.View;

class FindBackPwd1ClearListener implements View.OnClickListener {
	final FindBackPwd1Act activity;

	FindBackPwd1ClearListener(FindBackPwd1Act activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.phoneInput != null) {
			activity.phoneInput.setText("");
		}
	}
}
