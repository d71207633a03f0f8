/*
 * Reloads the friend list when its broadcast arrives and switches the screen to the list: the
 * search box is shown and the progress and no-friends views are hidden. Nothing happens before the
 * adapter exists.
 */
package com.solrano.message.friend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ListRefreshReceiver extends BroadcastReceiver {
	final FriendListActivity activity;
	
	ListRefreshReceiver(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
        if (activity.friendAdapter != null) {
        	new LoadFriendsTask(activity, true).execute(new Integer[]{Integer.valueOf(0)});
    		activity.searchContainer.setVisibility(View.VISIBLE);
    		activity.progressLayout.setVisibility(View.GONE);
    		activity.noFriendLayout.setVisibility(View.GONE);
        }
	}
	
}
