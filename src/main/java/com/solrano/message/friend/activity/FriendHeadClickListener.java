/*
 * Click handler for the avatar in a search result row: it opens the user action screen, with the
 * application context, for the friend at the holder's position in the activity's friendList.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

/** 头像点击处理 */
class FriendHeadClickListener implements View.OnClickListener {

	final SearchFriendViewHolder holder;
	FriendHeadClickListener (SearchFriendViewHolder holder){
		this.holder = holder;
	}

	public void onClick(View v) {
		//启动动作Activity
		ActivityLauncher.startUserAction(holder.adapter.activity.context.getApplicationContext(), 
				holder.adapter.activity.friendList.get(holder.position));
	}
}
