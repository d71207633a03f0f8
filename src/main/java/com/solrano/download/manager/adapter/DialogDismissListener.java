/*
 * Click handler that closes the dialog it was given, and does nothing if that dialog is no longer
 * showing.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final DownloadingAdapter adapter;
	private final Dialog dialog;

	DialogDismissListener(DownloadingAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
