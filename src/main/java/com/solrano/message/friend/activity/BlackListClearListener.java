/*
 * Click handler that empties the blacklist activity's search field, hides the clicked view and
 * brings the soft keyboard back up on that field.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

class BlackListClearListener implements View.OnClickListener {

	final FriendAddBlackListActivity activity;
	BlackListClearListener(FriendAddBlackListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v){
		activity.searchEditText.setText("");
		v.setVisibility(View.INVISIBLE);
		FriendUiUtils.showSoftInput(activity.context3,activity.searchEditText);	
	}	
}
