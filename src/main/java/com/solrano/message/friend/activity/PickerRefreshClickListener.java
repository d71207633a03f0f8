/*
 * Click handler that asks a FriendListActivityNew to show its search results again, logging any
 * failure instead of passing it on.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class PickerRefreshClickListener implements View.OnClickListener {

	final FriendListActivityNew activity;
	PickerRefreshClickListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		try{
			// Any exception while showing results is only logged.
			activity.showSearchResults();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
