/*
 * Clears the shared popup field in MessageUtils on dismissal, so that showLoadingPopup builds a
 * new window.
 */
package com.solrano.message.util;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	@Override
	public void onDismiss() {
		MessageUtils.popupWindow = null;
	}

}
