/*
 * Handles a tap on a search-result row. It finds the tapped user in the shared searchResultList
 * and refuses when ten or more users are already selected. Otherwise it marks the same user as
 * checked in the main friend list and switches the screen from the search results back to
 * searchAndListLayout.
 */
package com.solrano.message.group;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.List;

class AddFriendClickListener implements View.OnClickListener {

	final AddFriendHolder holder;

	AddFriendClickListener(AddFriendHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 点击添加用户
		if (holder.adapter.activity.searchResultList == null
				|| holder.adapter.activity.searchResultList.size() <= 0) {
			return;
		}
		UserBean clickUser = holder.adapter.activity.searchResultList
				.get(holder.position);
		if (clickUser == null)
			return;
		// 10人数最多更新
		List<UserBean> selectUsers = holder.adapter.activity
				.getSelectedUsers();
		if (null != selectUsers && selectUsers.size() >= 10) {
			FriendUiUtils
					.showTimedNotice(
							holder.adapter.activity.context12,
							0.7f,
							2000,
							DrawableResources.messager_ico120_tip,
							holder.adapter.activity.context12
									.getString(StringResources.friend_out_max_receivers_tip_text));
			return;
		}
		else {
			// positionMap maps friuserid to its index in userList; a user absent from it leaves
			// the search view open and nothing checked.
			Integer position = holder.adapter.activity.positionMap
					.get(clickUser.friuserid);
			if (position != null) {
				// 刷新
				holder.adapter.activity.listAdapter.setChecked(position, true);
				holder.adapter.activity.listAdapter.notifyDataSetChanged();
				// Any exception from setSelection is swallowed, so the view switch below still
				// runs.
				try {
					holder.adapter.activity.friendListView
							.setSelection(position + 1);
				} catch (Exception ex) {
				}
				holder.adapter.activity.searchOuterLayout.removeAllViews();
				holder.adapter.activity.searchOuterLayout
						.addView(holder.adapter.activity.searchAndListLayout);
			}
		}

	}
}
