/*
 * Empties the add-friend search box when its clear button is clicked, then returns focus to the
 * box with the keyboard open.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

class FriendAddClearSearchClickListener implements View.OnClickListener {
	
	final FriendAddListActivity activity;
	FriendAddClearSearchClickListener(FriendAddListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// setText notifies any text watchers on the box before the next line runs.
		activity.searchEditText.setText("");
		// The clear button hides itself, since there is no longer text to clear.
		v.setVisibility(View.INVISIBLE);
		// 获取到焦点并打开键盘
		FriendUiUtils.showSoftInput(activity,  activity.searchEditText);
	}

}
