/*
 * Handles clicks on a row of the send-to-friends picker. It checks the ten-receiver cap against
 * getCheckedFriends, then flips the row's flag through friendAdapter.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.List;

/**
 * Toggles a row's check, keeping at most ten receivers checked.
 */
class FriendSendItemClickListener implements View.OnClickListener {
	final FriendSendViewHolder holder;
	
	FriendSendItemClickListener(FriendSendViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		if (holder.adapter.activity.friendAdapter != null) {
			List<UserBean> checkedList = holder.adapter.activity.getCheckedFriends();
			// at most 10 receivers may be checked
			if (checkedList != null && checkedList.size() >= 10 && !holder.checkBox.isChecked()) {
				FriendUiUtils.showTimedNotice(holder.adapter.activity.context9, 0.7f, 2000, 
						DrawableResources.messager_ico120_tip, holder.adapter.activity.context9.getString(StringResources.friend_out_max_receivers_tip_text));
			} else {
				// The flag changes in the adapter's data, indexed by holder.position, not on the
				// checkbox itself.
				holder.adapter.activity.friendAdapter.toggleChecked(holder.position);
				// Redraws the list so the checkbox shows the new flag.
				holder.adapter.activity.friendAdapter.notifyDataSetChanged();
			}
		}
	}

}
