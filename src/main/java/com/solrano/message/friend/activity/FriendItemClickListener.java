/*
 * Click handler for a search result row that opens the message detail screen between the current
 * user and the friend at the holder's position.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.launcher.ActivityLauncher;

/** 项点击处理 */
class FriendItemClickListener implements View.OnClickListener {

	final SearchFriendViewHolder holder;
	FriendItemClickListener (SearchFriendViewHolder holder){
		this.holder = holder;
	}

	public void onClick(View v) {
		// Nothing happens unless both the app-wide user id and FriendListActivity's user id are
		// nonzero and the activity's friends list and the chosen friendList entry are non-null.
		if(AppConfig.userId != 0){
			if(FriendListActivity.userId == 0){
				return;
			}
			if(holder.adapter.activity.friends == null) return;
			UserBean localFriend = holder.adapter.activity.friendList.get(holder.position);
			if(localFriend == null) return;
			ActivityLauncher.startMessageDetail(holder.adapter.activity.context, FriendListActivity.userId, AppConfig.nick, 
					AppConfig.userFace, localFriend.friuserid, localFriend.frinick, localFriend.img,0);
		}
	}
}
