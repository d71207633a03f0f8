package com.solrano.message.friend.activity;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {

	final FriendListActivityNew activity;
	RefreshClickListener3(FriendListActivityNew activity){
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
