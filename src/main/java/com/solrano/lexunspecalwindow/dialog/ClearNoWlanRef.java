/*
 * On dismiss, clears noWlanDialog so showNoWlanDialog can open a fresh tip.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.content.DialogInterface;

class ClearNoWlanRef implements DialogInterface.OnDismissListener {

	public void onDismiss(DialogInterface dialog) {
		DialogHelper.noWlanDialog = null;
	}
}
