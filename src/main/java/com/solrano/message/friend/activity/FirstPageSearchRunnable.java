/*
 * When run, asks friendManager for a search page using the activity's searchKey, page, pageSize
 * and totalCount, then hands the page bean to the activity's handler.
 */
package com.solrano.message.friend.activity;

import android.os.Message;

import com.solrano.message.friendlib.pagebean.FriendSearchPageBean;

// 加载第一页数据的任务。调用好友搜索管理器进行搜索，将搜索的结果发送给界面响应处理
class FirstPageSearchRunnable implements Runnable {
	
	final FriendAddListActivity activity;
	FirstPageSearchRunnable(FriendAddListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		FriendSearchPageBean pageBean = activity.friendManager.searchFriends(activity.searchKey, activity.page, activity.pageSize,
				activity.totalCount);
		// 从消息池中获得消息，并将请求的数据封装起来，然后将处理的请求消息发送出去
		Message msg = activity.handler.obtainMessage();
		msg.obj = pageBean;
		// Code 13 marks this as the first page; NextPageSearchRunnable sends 14 with the same
		// arguments.
		msg.what = 13;
		activity.handler.sendMessage(msg);
	}

}
