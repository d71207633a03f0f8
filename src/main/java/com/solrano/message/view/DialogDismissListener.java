/*
 * Dismiss listener for AutoDismissDialog. It runs the dialog's callback once and then clears it,
 * so later dismissals do nothing until a new callback is set.
 */
package com.solrano.message.view;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final AutoDismissDialog dialog;
	DialogDismissListener(AutoDismissDialog dialog) {
		this.dialog = dialog;
	}

	public void onDismiss(DialogInterface dialoginterface) {
		if (dialog.dismissCallback != null) {
			dialog.dismissCallback.onDismissed();
			dialog.dismissCallback = null;
		}
	}
}
