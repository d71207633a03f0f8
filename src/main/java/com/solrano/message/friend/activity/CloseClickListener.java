/*
 * Click handler that finishes the owning list activity, printing any exception thrown by the
 * finish call instead of letting it propagate.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/**
 * 关闭按钮点击监听器
 *
 */
class CloseClickListener implements View.OnClickListener {

	final FriendListActivityNew activity;
	CloseClickListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		try{
			activity.finish();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
