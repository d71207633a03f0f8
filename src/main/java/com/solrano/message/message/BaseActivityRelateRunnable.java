/*
 * Runnable holding one MessageRelate. When run, it builds an AutoDismissDialog on the activity
 * behind the callback, using relate.msg as the text. It shows the dialog only if that activity is
 * not finishing.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageRelate;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

/**
 * Shows a sync notice; it stays three seconds, longer than alert tips.
 */
class BaseActivityRelateRunnable implements Runnable {
	final MessageServiceCallback callback;
	private final MessageRelate relate;
	
	BaseActivityRelateRunnable(MessageServiceCallback callback, MessageRelate relate) {
		this.callback = callback;
		this.relate = relate;
	}
	
	@Override
	public void run() {
		AutoDismissDialog ad = new AutoDismissDialog (callback.activity.context, 
				0.5f, 0.6f, DrawableResources.messager_ico120_tip,
				relate.msg);
		// Three seconds, against two for alert and offline tips.
		ad.setDelay(3000);
		
		// The dialog is built first, but shown only on a live activity, since showing a window on
		// a finishing one can fail.
		if (!callback.activity.isFinishing()) {
			ad.show();
		}
	}
}
