/*
 * Toggles the check of the tapped friend row and redraws the list, capping the selection at ten
 * users.
 */
package com.solrano.message.group;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.List;

class ItemCheckClickListener implements View.OnClickListener {

	final FriendItemHolder holder;

	ItemCheckClickListener(FriendItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.adapter.activity.listAdapter != null) {
			List<UserBean> selectUsers = holder.adapter.activity
					.getSelectedUsers();
			if (null != selectUsers) {
				// Unchecking is always allowed: with ten selected, a tap on a checked row toggles
				// it off, while a tap on an unchecked row shows the limit tip. With nine selected,
				// a tap on an unchecked row makes it ten.
				if (selectUsers.size() < 10 || holder.checkBox.isChecked()) {
					holder.adapter.activity.listAdapter
							.toggleChecked(holder.position);
					holder.adapter.activity.listAdapter.notifyDataSetChanged();
				} else {
					FriendUiUtils
							.showTimedNotice(
									holder.adapter.activity.context12,
									0.7f,
									2000,
									DrawableResources.messager_ico120_tip,
									holder.adapter.activity.context12
											.getString(StringResources.friend_out_max_receivers_tip_text));
				}
			} else {
				// Without a selection list, no limit is checked.
				holder.adapter.activity.listAdapter
						.toggleChecked(holder.position);
				holder.adapter.activity.listAdapter.notifyDataSetChanged();
			}
		}
	}
}
