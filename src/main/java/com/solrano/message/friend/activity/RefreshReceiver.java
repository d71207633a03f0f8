/*
 * On any broadcast, reloads the friend list with a new PickerLoadFriendsTask given true and 0. It
 * also resets the screen to show the search bar and hide the progress and no-friends layouts.
 * Nothing happens before the friend adapter exists.
 */
package com.solrano.message.friend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class RefreshReceiver extends BroadcastReceiver {
	final FriendListActivityNew activity;
	
	RefreshReceiver(FriendListActivityNew a) {
		this.activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.friendAdapter != null) {
			new PickerLoadFriendsTask(activity,true).execute(0);
			activity.searchContainer.setVisibility(View.VISIBLE);
			activity.progressLayout.setVisibility(View.GONE);
			activity.notFriendLayout.setVisibility(View.GONE);
		}
		
	}

}
