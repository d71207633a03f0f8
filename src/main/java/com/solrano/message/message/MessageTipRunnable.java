/*
 * Shows the given text in a tip dialog on the service callback's activity, dismissing it
 * automatically after 3000 ms.
 */
package com.solrano.message.message;

import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class MessageTipRunnable implements Runnable {
	final MessageServiceCallback callback;
	private final String text;
	
	MessageTipRunnable(MessageServiceCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}
	
	@Override
	public void run() {
		AutoDismissDialog ad = new AutoDismissDialog (callback.activity.context, 
				0.5f, 0.6f, DrawableResources.messager_ico120_tip, text);
		ad.setDelay(3000);
		
		// The dialog is built even when the activity is finishing but is shown only when it isn't.
		if (!callback.activity.isFinishing()) {
			ad.show();
		}
	}	
}
