/*
 * Click handler that dismisses the single dialog given at construction, whichever view was
 * clicked.
 */
package com.solrano.login.dialog;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
