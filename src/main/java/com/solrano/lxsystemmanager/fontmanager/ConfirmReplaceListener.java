/*
 * Confirm button of the replace-confirmation popup: it shows the progress dialog, closes the popup
 * and starts a ReplaceFontRunnable for the chosen file on a new thread.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmReplaceListener implements OnClickListener {

	ConfirmReplaceListener(
			FontItemClickListener itemClickListener,
			String fileName) {
		this.itemClickListener = itemClickListener;
		this.fileName = fileName;
	}

	final FontItemClickListener itemClickListener;

	/**
	 * File name of the tapped row, captured when the popup was built.
	 */
	private final String fileName;

	@Override
	public void onClick(View view) {
		// Opened before the worker starts, so the dialog already exists when the what=2 result
		// message arrives to dismiss it.
		itemClickListener.activity.showDialog(1);
		if (itemClickListener.activity.replaceConfirmPopup != null) {
			itemClickListener.activity.replaceConfirmPopup
					.dismiss();
		}
		new Thread(new ReplaceFontRunnable(this, fileName))
				.start();
	}
}
