/*
 * Runnable carrying one MessageTips. It reads the context and the finishing state through
 * callback.activity only when it runs, so the activity's state at display time decides. Showing a
 * dialog needs a Looper thread, normally the UI thread.
 */
package com.solrano.message.message;

import com.solrano.message.frame.service.bean.MessageTips;
import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;

/**
 * Shows an alert tip for two seconds, skipped if the activity is finishing.
 */
class BaseActivityTipsRunnable implements Runnable {
	final MessageServiceCallback callback;
	private final MessageTips tips;

	BaseActivityTipsRunnable(MessageServiceCallback callback, MessageTips msgBean) {
		this.callback = callback;
		tips = msgBean;
	}

	@Override
	public void run() {
		// tips.tips comes from parsed JSON and may be null.
		AutoDismissDialog ad = new AutoDismissDialog(
				callback.activity.context,
				0.5f, 0.6f, DrawableResources.messager_ico120_tip,
				tips.tips);
		ad.setDelay(2000);

		// A dialog built for a finishing activity is simply never shown.
		if (!callback.activity.isFinishing()) {
			ad.show();
		}
	}
}
