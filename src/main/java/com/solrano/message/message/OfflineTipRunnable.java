/*
 * Shows the offline notice's message in a tip dialog that dismisses itself after 2000 ms and, on
 * dismissal, runs LoginRedirectCallback to sign out and open the login screen.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageOffline;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

class OfflineTipRunnable implements Runnable {
	final MessageServiceCallback callback;
	private final MessageOffline offline;
	
	OfflineTipRunnable(MessageServiceCallback callback, MessageOffline offline) {
		this.callback = callback;
		this.offline = offline;
	}
	
	@Override
	public void run() {
		try {
			AutoDismissDialog ad = new AutoDismissDialog(callback.activity.context, 
					0.5f, 0.6f, DrawableResources.messager_ico120_tip, offline.message);
			ad.setDelay(2000);
			// The callback receives this runnable so it can reach the activity through
			// callback.activity.
			ad.setDismissCallback(new LoginRedirectCallback(this));
			
			if (!callback.activity.isFinishing()) {
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
