package com.solrano.message.friend.activity;

import android.view.View;

/**
 * Click listener holding a FriendSendViewHolder; its onClick does nothing.
 */
class HeadClickListener implements View.OnClickListener {
	final FriendSendViewHolder holder;

	HeadClickListener(FriendSendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
