/*
 * Closes the popup when the menu key arrives while it is showing, and reports the event as
 * consumed only then. Every other key passes through unhandled.
 */
package com.solrano.message.location.ui;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
	final NearPersonPopup popup;

	PopupKeyListener(NearPersonPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean dismiss = false;
		if ((keyCode == KeyEvent.KEYCODE_MENU) && popup.isShowing()) {
			popup.dismiss();
			dismiss = true;
		}
		return dismiss;
	}
}
