/*
 * Creates a group on a background thread and reacts on the UI thread. onPreExecute shows a sending
 * toast, and doInBackground calls GroupApi.createGroup through requestCreate. onPostExecute hands
 * the response to showCreateResult, which dismisses the shared loading dialog and decides whether
 * the activity closes.
 */
package com.solrano.message.group;

import android.os.AsyncTask;

import com.solrano.common.config.AppConfig;
import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.GroupCreateJsonBean;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

public class CreateGroupTask extends
		AsyncTask<Integer, Integer, GroupCreateJsonBean> {

	final CreateGroupChatAct activity;
	private String groupName = "";
	private String groupDesc = "";

	public CreateGroupTask(CreateGroupChatAct activity, String groupName,
			String groupDesc) {
		this.activity = activity;
		this.groupName = groupName;
		this.groupDesc = groupDesc;
	}

	@Override
	protected GroupCreateJsonBean doInBackground(Integer... params) {
		return requestCreate(params);
	}

	@Override
	protected void onPostExecute(GroupCreateJsonBean result) {
		showCreateResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		MessageUtils.showToastRes(activity.context, StringResources.message_send_request, false);
	}
	
	protected GroupCreateJsonBean requestCreate(Integer... params){
		return GroupApi.createGroup(groupName, groupDesc);
	}
	
	protected void showCreateResult(GroupCreateJsonBean result){
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		// A null response only dismisses the loading dialog; no notice is shown and the activity
		// stays open.
		if (result != null) {
			if (result.result == 1) { // 成功
				// With activityType 2, the new group's chat opens with result.groupid before the
				// activity finishes; any other type shows result.msg and then finishes.
				if (activity.activityType == 2) {// 创建成功后，进入群聊天
					ActivityLauncher.startMessageDetail(activity.context,
							AppConfig.userId, AppConfig.nick,
							AppConfig.nick, result.groupid, groupName, "", 1);
					
					activity.finish();
					
				} else {
					FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
							DrawableResources.messager_ico120_happy, result.msg);

					activity.finish();

				}
			} else {
				// Any result other than 1 shows result.msg and leaves the activity open.
				FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000,
						DrawableResources.messager_ico120_happy, result.msg);
			}
		}
		
	}
}
