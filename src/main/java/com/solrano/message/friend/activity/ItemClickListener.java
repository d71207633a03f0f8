/*
 * Handles a tap on a friend row in two modes. Outside edit mode it opens the message screen for
 * that friend; in edit mode it toggles the row's check and keeps the select-all box in step.
 */
package com.solrano.message.friend.activity;

import android.util.Log;
import android.view.View;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.launcher.ActivityLauncher;

class ItemClickListener implements View.OnClickListener {

	final FriendViewHolder holder;

	ItemClickListener(FriendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 打开好友聊天界面

		int userId = holder.adapter.activity.friends.get(holder.position).friuserid;
		// The message screen opens only when both the app config and the activity have a logged-in
		// user id.
		if (!holder.adapter.activity.editMode) {
			if (AppConfig.userId == 0) {
				return;
			}
			if(FriendListActivity.userId==0)
				return;
			if(holder.adapter.activity.friends==null)
				return;
			UserBean userInfo = holder.adapter.activity.friends.get(holder.position);
			if (userInfo == null) {
				return;
			}

			// FriendBean rows pass the memo nickname; other rows fall back to frinick.
			if (userInfo instanceof FriendBean) {
				FriendBean user = (FriendBean) userInfo;
				ActivityLauncher.startMessageDetail(holder.adapter.activity.context, FriendListActivity.userId, AppConfig.nick, AppConfig.userFace, userInfo.friuserid, user.memonick, userInfo.img, 0);
			} else {
				ActivityLauncher.startMessageDetail(holder.adapter.activity.context, FriendListActivity.userId, AppConfig.nick, AppConfig.userFace, userInfo.friuserid, userInfo.frinick, userInfo.img, 0);
			}
			Log.d("lx", "jumb before----" + userInfo);
		}
		if (holder.adapter.activity.editMode && holder.adapter.activity.checkedStates != null) {// 编辑模式
			int cc = 0;
			// When checking a row, select-all is ticked if every other row is already checked,
			// e.g. 5 rows with 4 checked give a count of 4, which equals 5 - 1.
			if (!holder.adapter.activity.checkedStates.get(holder.position)) {// 选中
				for (boolean c : holder.adapter.activity.checkedStates) {
					if (c) {
						cc++;
					}
				}
				if (cc == holder.adapter.activity.checkedStates.size() - 1) {
					holder.adapter.activity.chooseAllCheck.setChecked(true);
				}
			} else {// 取消选中
				holder.adapter.activity.chooseAllCheck.setChecked(false);
				// Counting stops once past 2, since only one question matters: is this row the
				// sole checked one? If so, edit mode is left instead of unchecking the row.
				for (boolean c : holder.adapter.activity.checkedStates) {
					if (c && ++cc > 2) {
						break;
					}
				}
				if (cc == 1) {
					holder.adapter.activity.exitEditMode();
					return;
				}
			}
			holder.adapter.activity.friendAdapter.toggleChecked(holder.position);
			holder.adapter.activity.friendAdapter.notifyDataSetChanged();

		}
	}

}
