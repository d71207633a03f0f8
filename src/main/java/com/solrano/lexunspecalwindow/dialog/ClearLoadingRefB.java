/*
 * On dismiss, clears DialogHelper's loading-dialog reference so another can be shown.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.content.DialogInterface;

class ClearLoadingRefB implements DialogInterface.OnDismissListener {

	public void onDismiss(DialogInterface dialog) {
		DialogHelper.loadingDialog = null;
	}
}
