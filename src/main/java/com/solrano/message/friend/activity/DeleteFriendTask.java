/*
 * Deletes every checked friend in the background and then refreshes the list. A loading dialog
 * shows first, then one delete request goes out with the checked friends' ids and item numbers. On
 * success the friend list is reloaded from the DAO, and afterwards a notice appears and edit mode
 * ends. The background step hands its result to the UI step through the delResult field.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.pagebean.DelFriendPageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class DeleteFriendTask extends AsyncTask {

	final FriendListActivity activity;

	DeleteFriendTask(FriendListActivity activity) {
		super();
		this.activity = activity;
	}

	DelFriendPageBean delResult;
	FriendBean currentFriend;

	/**
	 * 批量删除好友
	 */
	protected Integer deleteSelectedFriends(Integer... params) {
		// Without a logged-in user nothing is sent and delResult stays null.
		if (FriendListActivity.userId == 0) {
			return null;
		}
		if (activity.friendDao != null) {
			if (params != null && params.length > 0) {
				// Only the action code 1 deletes; any other first argument leaves delResult null.
				if (params[0] == 1) { // 删除好友
					StringBuilder fids = new StringBuilder();
					// fids and itemnos are built in step, so the nth id matches the nth item
					// number, e.g. friends (12, item 3) and (34, item 7) give "12,34" and "3,7".
					StringBuilder itemnos = new StringBuilder();
					int index = 0;
					for (int j = 0; j < activity.checkedStates.size(); j++) {
						if (activity.checkedStates.get(j)) {
							currentFriend = (FriendBean) activity.friends.get(j);
							if (currentFriend != null) {
								index++;
								if (index == 1) {
									fids.append(currentFriend.friuserid);
									itemnos.append(currentFriend.itemno);
								} else {
									fids.append("," + currentFriend.friuserid);
									itemnos.append("," + currentFriend.itemno);
								}
							}
						}
					}
					if (!"".equals(fids.toString()) && !"".equals(itemnos.toString())) {
						// listPosition is passed through unchanged along with the ids.
						delResult = activity.friendRequest.deleteFriend(FriendListActivity.userId, itemnos.toString(), fids.toString(), activity.listPosition);
						if (delResult != null && delResult.errortype == 0) {
							activity.friends = activity.friendDao.getAllFriends(FriendListActivity.userId);
						}
					}
				}

			}
		}
		return null;
	}

	protected void showDeleteResult(Integer result) {
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		// Unlike the blacklist task, the list and the edit bars are reset only when a response
		// arrived; with none, only the dialog is dismissed and edit mode stays on.
		if (delResult != null) {
			if (delResult.errortype == 0) {
				String msg;
				// A blank but non-null server message is replaced by the local success text.
				if (delResult.msg != null && "".equals(delResult.msg.trim())) {
					msg = activity.getString(StringResources.friend_black_dialog_delete_success);
				} else {
					msg = delResult.msg;
				}
				FriendUiUtils.showTimedNotice(activity.context, 0.7F, 2000L, DrawableResources.messager_ico120_happy, msg);
			} else {
				String msg;
				if (delResult.msg != null && "".equals(delResult.msg.trim())) {
					msg = activity.getString(StringResources.friend_black_dialog_delete_fail);
				} else {
					msg = delResult.msg;
				}
				FriendUiUtils.showTimedNotice(activity.context, 0.7F, 2000L, DrawableResources.messager_ico120_sad, msg);
			}
			activity.friendAdapter.rebuildSortIndex();
			activity.friendAdapter.setCheckBoxVisible(false);
			activity.friendAdapter.notifyDataSetChanged();
			activity.chooseOrCancelAllLayout.startAnimation(activity.outAnimTop);// 隐藏顶部布局动画
			activity.bottomLayout.startAnimation(activity.outAnimBottom);// 隐藏底部布局动画
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		return deleteSelectedFriends((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showDeleteResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity.context, activity.getString(StringResources.friend_downdload_data), true);
	}

}
