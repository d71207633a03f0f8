/*
 * Receives the list's last-item-visible callback and does nothing with it.
 */
package com.solrano.message.friend.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新组件的空回调
 */
class PullToRefreshStartListener implements PullToRefreshBase.OnLastItemVisibleListener {

	final FriendListActivity activity;
	
	PullToRefreshStartListener(FriendListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLastItemVisible() {
	}

}
