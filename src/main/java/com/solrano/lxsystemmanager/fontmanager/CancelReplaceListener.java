/*
 * Cancel button of the replace-confirmation popup: it only dismisses the popup and leaves the
 * field set. The next row tap dismisses and clears that field before building a new popup.
 */
package com.solrano.lxsystemmanager.fontmanager;

import android.view.View;
import android.view.View.OnClickListener;

class CancelReplaceListener implements OnClickListener {
	final FontItemClickListener itemClickListener;

	CancelReplaceListener(FontItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onClick(View view) {
		if (itemClickListener.activity.replaceConfirmPopup != null) {
			itemClickListener.activity.replaceConfirmPopup.dismiss();
		}
	}
}
