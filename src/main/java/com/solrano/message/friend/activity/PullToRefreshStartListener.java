package com.solrano.message.friend.activity;

/**
 * 下拉刷新组件的空回调
 */
class PullToRefreshStartListener implements com.handmark.pulltorefresh.library.g {

	final FriendListActivity activity;
	
	PullToRefreshStartListener(FriendListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
	}

}
