package com.solrano.message.friend.activity;

import com.handmark.pulltorefresh.library.g;

class PullEmptyListener implements g{
	final FriendListActivityNew activity;
	PullEmptyListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	/**
	 * Does nothing.
	 */
	public void a() {

	}
}
