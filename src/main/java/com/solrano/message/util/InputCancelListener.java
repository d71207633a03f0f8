/*
 * Cancel button handler for the text input dialog: the dialog is dismissed if showing, then the
 * caller's listener, when not null, receives the click; the typed text is ignored.
 */
package com.solrano.message.util;

import android.app.Dialog;
import android.view.View;

class InputCancelListener implements android.view.View.OnClickListener {
	private final Dialog dialog;
	private final android.view.View.OnClickListener clickListener;

	InputCancelListener(Dialog dialog, android.view.View.OnClickListener clickListener) {
		this.dialog = dialog;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}
}
