/*
 * When run, fetches another page of friend-search results with the activity's searchKey, page,
 * pageSize and totalCount, and sends it to the activity's handler.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

// 加载除第一页以外的任务。调用好友搜索管理器进行搜索，将搜索的结果发送给界面响应处理
class NextPageSearchRunnable implements Runnable {
	 final FriendAddListActivity activity;
	 NextPageSearchRunnable(FriendAddListActivity activity)
	 {
		 this.activity=activity;
	 }

	@Override
	public void run() {
		// 通过搜索的关键字字符串，页码，页的大小，和结果计数来进行下一页搜索
		FriendSearchPageBean pageBean = activity.friendManager.searchFriends(activity.searchKey,
				activity.page, activity.pageSize, activity.totalCount);

		Message msg = activity.handler.obtainMessage();
		// The page bean goes through unchecked, so the handler sees whatever searchFriends
		// returns.
		msg.obj = pageBean;
		// 标记为下一页数据搜索
		msg.what = 14;
		activity.handler.sendMessage(msg);

	}

}
