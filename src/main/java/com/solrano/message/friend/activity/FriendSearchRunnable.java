/*
 * When run, searches friends with the search state of the activity held by its
 * SearchBlackListClickListener, and posts the resulting page bean to that activity's dataLoader
 * handler as message 19.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

class FriendSearchRunnable implements Runnable {
	final SearchBlackListClickListener parent;
	
	/**
	 * The parent supplies the activity whose searchKey, page, pageSize and offset feed the search.
	 */
	FriendSearchRunnable(SearchBlackListClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// 通过搜索的关键字字符串，页码，页的大小进行搜索
		FriendSearchPageBean friendSearchPageBean = parent.activity.friendManager.searchFriends(parent.activity.searchKey, parent.activity.page,
				parent.activity.pageSize, parent.activity.offset);
		// Message 19 tells AddBlackListHandler this is a first-page result, as opposed to 20.
		Message msg = parent.activity.dataLoader.obtainMessage();
		msg.obj = friendSearchPageBean;
		msg.what = 19;
		parent.activity.dataLoader.sendMessage(msg);
	}

}
