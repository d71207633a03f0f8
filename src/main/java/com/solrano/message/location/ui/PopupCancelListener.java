/*
 * Closes the owning NearPersonPopup when its cancel button is clicked.
 */
package com.solrano.message.location.ui;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
	final NearPersonPopup popup;

	PopupCancelListener(NearPersonPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
