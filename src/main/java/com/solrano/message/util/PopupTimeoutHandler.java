/*
 * Delayed callback from showLoadingPopup that dismisses the shared popup and clears the field, but
 * only while the popup still shows and the owning activity is not finishing; returning false lets
 * the Handler's own handling run too.
 */
package com.solrano.message.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class PopupTimeoutHandler implements Handler.Callback {
	private final Activity activity;
	
	PopupTimeoutHandler(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		if (MessageUtils.popupWindow != null && MessageUtils.popupWindow.isShowing() && activity != null && !activity.isFinishing()) {
			try {
				MessageUtils.popupWindow.dismiss();
				MessageUtils.popupWindow = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
