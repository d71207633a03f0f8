/*
 * Opens the GroupHotAct screen from the activity's context when clicked.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.view.View;

import com.solrano.message.group.GroupHotAct;

class GroupHotClickListener implements View.OnClickListener {

	final FriendListActivity activity;
	
	GroupHotClickListener(FriendListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,GroupHotAct.class);
		activity.startActivity(intent);
	}

}
