/*
 * When run, hides the soft keyboard on searchEditText if the activity already has a search key,
 * and shows it when the key is null or empty.
 */
package com.solrano.message.friend.activity;

import android.text.TextUtils;

import com.solrano.message.friend.util.FriendUiUtils;

class ToggleKeyboardRunnable implements Runnable {
	
	final FriendAddListActivity activity;
	ToggleKeyboardRunnable(FriendAddListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		if (activity.searchKey != null && !TextUtils.isEmpty(activity.searchKey)) {
			FriendUiUtils.hideSoftInputForView(activity, activity.searchEditText);
		} else {
			FriendUiUtils.showSoftInput(activity, activity.searchEditText);
		}
	}

}
