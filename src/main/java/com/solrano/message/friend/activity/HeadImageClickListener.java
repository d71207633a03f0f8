/*
 * Passes the friend at the holder's current position to ActivityLauncher.startUserAction, using
 * the application context rather than the activity itself.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

class HeadImageClickListener implements View.OnClickListener {

	final FriendViewHolder holder;

	HeadImageClickListener(FriendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.startUserAction(holder.adapter.activity.context.getApplicationContext(), holder.adapter.activity.friends.get(holder.position));
	}

}
