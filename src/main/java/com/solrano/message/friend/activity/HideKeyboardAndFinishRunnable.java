/*
 * Hides the soft keyboard for the activity's signEdit and then finishes the activity;
 * SignResultHandler posts it two seconds after a successful save.
 */
package com.solrano.message.friend.activity;

import com.solrano.message.friend.util.FriendUiUtils;

class HideKeyboardAndFinishRunnable implements Runnable {

	
	final SignResultHandler handler;
	
	HideKeyboardAndFinishRunnable(SignResultHandler handler)
	{
		this.handler=handler;
	}
	
	@Override
	public void run() {
		FriendUiUtils.hideSoftInputForView(handler.activity, handler.activity.signEdit);
		handler.activity.finish();
	}

}
