/*
 * Click listener whose onClick does nothing; AddFriendHolder attaches it to the avatar image.
 */
package com.solrano.message.group;

import android.view.View;

class AddFriendEmptyClickListener implements View.OnClickListener {

	final AddFriendHolder holder;

	AddFriendEmptyClickListener(AddFriendHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
	}

}
