/*
 * Forwards a click on the tips dialog's negative button to onCancel, reading the listener at click
 * time so that a later setListener still applies.
 */
package com.solrano.login.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TipsDialog dialog;

	CancelClickListener(TipsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onCancel();
		}
	}

}
