/*
 * Passes a click on to the activity's helper.onAction(); when no helper is set, the click does
 * nothing.
 */
package com.solrano.romload.information.lxtc.view;

import android.view.View;

class BaseActivityActionClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BaseActivityActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.helper != null) {
			activity.helper.onAction();
		}
	}
}
