/*
 * Click listener that ignores every click; AddFriendViewHolder sets it on each row and on its head
 * image.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class ItemNoopClickListener implements View.OnClickListener {
	final AddFriendViewHolder holder;
	
	ItemNoopClickListener(
			AddFriendViewHolder holder
			) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
