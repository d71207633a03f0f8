/*
 * Item click handler for the group's member list. It reads the tapped GroupSendBean from the
 * adapter, opens a one-to-one chat with that member and then closes the group screen.
 */
package com.solrano.message.message;

import android.view.View;
import android.widget.AdapterView;

import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;

/**
 * 群成员项点击监听
 */
class GroupMemberItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Description: activity
	 */

	final MessageGroupChatAct activity;

	/**
	 * @param activity 群聊Activity
	 */
	GroupMemberItemClickListener(MessageGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position,
			long id) {
		// 当前有成员信息
		GroupSendBean memberSendBean = (GroupSendBean) activity.sendGroupsAdapter.getItem(position);
		// Null items and userid values below 10000 are ignored, so tapping such rows does nothing.
		if (memberSendBean != null && memberSendBean.userid >= 10000) {
			// 打开与该成员的聊天
			ActivityLauncher.startChatWithUser(activity.context, memberSendBean.userid, memberSendBean.nick, "");
			activity.finish();
		}
	}

}
