/*
 * Toggles the checked state of the tapped friend row in the activity's adapter and redraws the
 * list; nothing happens while the activity has no checkedList.
 */
package com.solrano.message.friend.activity;

import android.view.View;


/**
 * 复选框监听事件
 * 
 *
 */
class ItemCheckListener implements View.OnClickListener{
	final FriendListItemHolder holder;

	ItemCheckListener(FriendListItemHolder holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		try{
			int fruserId = holder.adapter.activity.friends.get(holder.position).friuserid;
			if(holder.adapter.activity.checkedList==null)
				return;
			 holder.adapter.activity.friendAdapter.toggleChecked(holder.position);
		     holder.adapter.activity.friendAdapter.notifyDataSetChanged();		
		}catch(Exception e){
			// Any exception thrown while reading friends or toggling is printed, and the tap is
			// dropped.
			e.printStackTrace();
		}
		
	}

}
