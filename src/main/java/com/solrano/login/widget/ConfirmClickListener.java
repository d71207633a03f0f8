/*
 * Forwards a click on the tips dialog's positive button to onConfirm, reading the listener at
 * click time so that a later setListener still applies.
 */
package com.solrano.login.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final TipsDialog dialog;

	ConfirmClickListener(TipsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {

		if (dialog.listener != null) {
			dialog.listener.onConfirm();
		}

	}


}
