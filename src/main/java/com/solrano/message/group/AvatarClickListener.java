/*
 * Click listener whose onClick does nothing; FriendItemHolder attaches it to each row's avatar
 * image.
 */
package com.solrano.message.group;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final FriendItemHolder holder;

	AvatarClickListener(FriendItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
	}

}
