/*
 * When run, opens the soft keyboard on the activity's signEdit, passing the activity's context10
 * to FriendUiUtils.showSoftInput.
 */
package com.solrano.message.friend.activity;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * 延时显示键盘的动作。
 */
class HideKeyboardRunnable implements Runnable {
	
	final MinePaperChangeSignActiviy activity;
	
	HideKeyboardRunnable(MinePaperChangeSignActiviy activiy) {
		this.activity=activiy;
	}

	@Override
	public void run() {
		FriendUiUtils.showSoftInput(activity.context10, activity.signEdit);
	}
	
}
