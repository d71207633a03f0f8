/*
 * Timeout callback for a loading dialog: if it is still showing, it tells the listener and then
 * dismisses it. If it is already gone, nothing happens and the listener is not called.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

class LoadingTimeoutHandler implements Handler.Callback {

	private final Dialog dialog;

	LoadingTimeoutHandler(Dialog dialog, TimeoutListener timeoutListener) {
		this.dialog = dialog;
		this.timeoutListener = timeoutListener;
	}

	public boolean handleMessage(Message msg) {
		try {
			if (dialog != null && dialog.isShowing()) {
				if (timeoutListener != null)
					timeoutListener.onTimeout();
				dialog.dismiss();
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	private final TimeoutListener timeoutListener;

}
