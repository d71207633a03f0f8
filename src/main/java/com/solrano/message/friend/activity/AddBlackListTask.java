/*
 * Moves every checked friend to the blacklist in the background and then refreshes the list
 * screen. onPreExecute shows a loading dialog. doInBackground gathers the checked friends, sends
 * one request and, on success, removes their local sessions and reloads the friend list.
 * onPostExecute reports the outcome and leaves edit mode. State passes through the activity's
 * friends, checkedStates and adapter, and through this task's fields, which the background step
 * fills for the UI step to read.
 */
package com.solrano.message.friend.activity;

import android.os.AsyncTask;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.pagebean.BlackPageBean;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.util.ArrayList;
import java.util.List;

class AddBlackListTask extends AsyncTask {//移动到黑名单异步任务
	
	final FriendListActivity activity;

	/**
	 * Local session store, opened on the activity's context in the constructor.
	 */
	SessionTable blackListStore;
	/*消息黑名单返回结果Bean*/
	BlackPageBean blackResult;
	/*好友Bean*/
	FriendBean currentFriend;
	/*要加入黑名单的好友id列表*/
	List<Integer> friendIds;

	AddBlackListTask(FriendListActivity activity) {
		super();
		this.activity = activity;
		blackListStore = new SessionTable(activity.context);
		friendIds = new ArrayList<Integer>();
	}

	/**
	 * 批量将好友移入黑名单
	 */
	protected Integer addSelectedToBlackList(Integer... params) {
		// Ids are joined with commas in list order, e.g. checked friends with ids 12 and 34 give
		// "12,34".
		StringBuilder fids = new StringBuilder();
		int index = 0;
		for (int j = 0; j < activity.checkedStates.size(); j++) {
			if (activity.checkedStates.get(j)) {
				currentFriend = (FriendBean) activity.friends.get(j);
				// A friend is sent only when a user is logged in (userId not 0) and the DAO
				// exists.
				if (currentFriend != null && FriendListActivity.userId != 0 && activity.friendDao != null) {
					friendIds.add(currentFriend.friuserid);
					index++;
					if (index == 1) {
						fids.append(currentFriend.friuserid);
					} else {
						fids.append("," + currentFriend.friuserid);
					}
				}
			}
		}
		// If nothing was collected, no request is made, blackResult stays null and showBlackResult
		// shows no notice.
		if (!"".equals(fids.toString())) {
			blackResult = activity.blackListRequest.addToBlacklist(FriendListActivity.userId, fids.toString());
			if (blackResult != null && blackResult.errortype == 0) {
				// Sessions are deleted only after the server accepted the request (errortype 0).
				for (int i = 0; i < friendIds.size(); i++) {
					// 删除会话列表数据
					blackListStore.deleteSession(FriendListActivity.userId, friendIds.get(i), 0);
				}
				// The list is replaced here on the worker thread. showBlackResult must rebuild the
				// sort index before redrawing, so that checkedStates matches the new size.
				activity.friends = activity.friendDao.getAllFriends(FriendListActivity.userId);
			}
		}

		return null;
	}

	protected void showBlackResult(Integer result) {
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		if (blackResult != null && blackResult.errortype == 0) {
			String msg;
			// A blank but non-null server message falls back to the local success text; otherwise
			// the server text is shown as it is.
			if (blackResult.msg != null && "".equals(blackResult.msg.trim())) {
				msg = activity.getString(StringResources.friend_black_dialog_add_success);
			} else {
				msg = blackResult.msg;
			}
			FriendUiUtils.showTimedNotice(activity.context, 0.7F, 2000L, DrawableResources.messager_ico120_happy, msg);
		} else if (blackResult != null) {
			String msg;
			if (blackResult.msg != null && "".equals(blackResult.msg.trim())) {
				msg = activity.getString(StringResources.friend_black_dialog_add_fail);
			} else {
				msg = blackResult.msg;
			}
			FriendUiUtils.showTimedNotice(activity.context, 0.7F, 2000L, DrawableResources.messager_ico120_sad, msg);
		}
		// The list and the edit bars are reset on every outcome, including when no request was
		// sent.
		activity.friendAdapter.rebuildSortIndex();
		activity.friendAdapter.setCheckBoxVisible(false);
		activity.friendAdapter.notifyDataSetChanged();

		activity.chooseOrCancelAllLayout.startAnimation(activity.outAnimTop);// 隐藏顶部布局动画
		activity.bottomLayout.startAnimation(activity.outAnimBottom);// 隐藏底部布局动画
	}

	@Override
	protected Object doInBackground(Object... params) {
		return addSelectedToBlackList((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showBlackResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity.context, activity.getString(StringResources.friend_downdload_data), true);
	}

}
