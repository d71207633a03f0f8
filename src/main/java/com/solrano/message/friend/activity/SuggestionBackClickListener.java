/*
 * Hides the soft keyboard for the activity's contentEdit before finishing MineSuggestionActivity,
 * so the keyboard is closed before the activity finishes.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * 返回按钮事件监听器。
 * 
 *
 */
 class SuggestionBackClickListener implements View.OnClickListener {
	
	final MineSuggestionActivity activity;
	
	SuggestionBackClickListener(MineSuggestionActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		FriendUiUtils.hideSoftInputForView(activity, activity.contentEdit);
		activity.finish();
	}
}
