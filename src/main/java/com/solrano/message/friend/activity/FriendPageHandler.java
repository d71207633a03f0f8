/*
 * Handler that receives friend list network results for the list activity and first hides the
 * progress layout on every message. When the adapter, DAO, user id and message are all present,
 * what 2 or 4 starts a RefreshFriendsTask that rereads local friends. What 1 or 3 carries a
 * FriendListPageBean, and a nonzero errortype shows its message as a notice. Every other path
 * clears dataLoaded and ends the pull-to-refresh animation.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.pagebean.FriendListPageBean;
import com.solrano.parts.DrawableResources;

/** 本地好友操作Handler */
class FriendPageHandler extends Handler{

	final FriendListActivity activity;
	FriendPageHandler(FriendListActivity activity){
		this.activity = activity;
	}

	/**
	 * Last page bean received; it is kept in this field between messages.
	 */
	FriendListPageBean pageBean = null;

	public void handleMessage(Message message) {
		super.handleMessage(message);
		if(activity.progressLayout != null){
			activity.progressLayout.setVisibility(View.GONE);
		}
		if(activity.friendAdapter != null && activity.friendDao != null 
				&& FriendListActivity.userId != 0 && message != null){
			// These codes hand the end of the refresh animation to RefreshFriendsTask, which calls
			// onRefreshComplete when it posts its result.
			if(message.what == 2 || message.what == 4){
				activity.dataLoaded = false;
				new RefreshFriendsTask(activity).execute(2);
			}else{
				if(message.what == 1 || message.what == 3){
					pageBean = (FriendListPageBean)message.obj;			
					if(pageBean != null && pageBean.errortype == 0){
						int total = pageBean.total;
					}else{//获取网络数据出错
						if(pageBean != null && !TextUtils.isEmpty(pageBean.msg)){
							FriendUiUtils.showTimedNotice(activity.context, 0.7f, 
									2000L,DrawableResources.messager_ico120_sad, 
									pageBean.msg);
						}
						// A null page bean also reaches this line, which hides progress without
						// showing a notice.
						activity.progressLayout.setVisibility(View.GONE);
					}
				}
				activity.dataLoaded = false;
				activity.pullToRefreshList.onRefreshComplete();
			}
		}else{
			activity.dataLoaded = false;
			activity.pullToRefreshList.onRefreshComplete();
		}
	}
}
