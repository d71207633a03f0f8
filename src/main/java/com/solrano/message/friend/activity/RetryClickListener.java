/*
 * Click handler that calls returnSelectedFriends on the owning activity, printing any exception it
 * throws rather than propagating it.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/**
 * 重试按钮点击监听器
 *
 */
class RetryClickListener implements View.OnClickListener {

	final FriendListActivityNew activity;
	RetryClickListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		try{
			activity.returnSelectedFriends();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
