/*
 * Second button of the result popup: it closes the popup without rebooting, whatever the outcome
 * was.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.View;
import android.view.View.OnClickListener;

class DismissResultClickListener implements OnClickListener {
	final FontManagerActivity activity;

	DismissResultClickListener(FontManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.rebootPopup != null) {
			activity.rebootPopup.dismiss();
		}
	}
}
