/*
 * Listener for the pull-to-refresh list reaching its last item; it keeps a reference to the
 * activity and takes no action when called.
 */
package com.solrano.message.friend.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;


class PullEmptyListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final FriendListActivityNew activity;
	PullEmptyListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onLastItemVisible() {

	}
}
