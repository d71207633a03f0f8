/*
 * Opens the MySolranoGroupAct screen from the activity's context when clicked.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.view.View;

import com.solrano.message.group.MySolranoGroupAct;

class MyGroupClickListener implements View.OnClickListener {

	final FriendListActivity activity;
	
	MyGroupClickListener(FriendListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,MySolranoGroupAct.class);
		activity.startActivity(intent);
	}

}
