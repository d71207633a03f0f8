/*
 * Opens the user page for the black-list entry at the holder's current position, using the
 * application context and not the activity.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.launcher.ActivityLauncher;

class UserItemClickListener implements View.OnClickListener {
	UserItemClickListener(BlackListViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		ActivityLauncher.startUserAction(holder.adapter.owner.activity.getApplicationContext(), holder.adapter.owner.blackUsers.get(holder.position));
	}
	
	final BlackListViewHolder holder;
}
