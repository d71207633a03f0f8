/*
 * Passes the userList entry at the holder's position to ActivityLauncher.startUserAction with the
 * application context. The holder's position must still index userList when the click happens.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

class UserProfileClickListener implements View.OnClickListener {
	final AddBlackListViewHolder holder;
	
	UserProfileClickListener(AddBlackListViewHolder holder)
	{
		this.holder=holder;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.startUserAction(
				holder.adapter.activity.activity.getApplicationContext(),
				holder.adapter.activity.userList.get(holder.position));
	}

	
}
