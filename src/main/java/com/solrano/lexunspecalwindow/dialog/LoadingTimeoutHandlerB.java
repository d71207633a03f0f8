/*
 * Timeout callback used by showLoadingDialogWithListener. A still-showing dialog has its listener
 * told first and is then dismissed, and any failure is swallowed.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

class LoadingTimeoutHandlerB implements Handler.Callback {

	private final Dialog dialog;

	LoadingTimeoutHandlerB(Dialog dialog, TimeoutListener timeoutListener) {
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
		return false;
	}

	private final TimeoutListener timeoutListener;

}
