/*
 * When clicked, sends an accept request for a friend message and hands the result to
 * SystemFriendAcceptCallback.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.AcceptFriendTask;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

/**
 * 点击同意按钮后的处理
 */
class SystemFriendAcceptListener implements View.OnClickListener {
	
	final MessageListItemSystemFriend parent;
	private final MessageBean bean;
	
	SystemFriendAcceptListener(
			MessageListItemSystemFriend parent, MessageBean msgBean) {
		this.parent = parent;
		this.bean = msgBean;
	}
	
	@Override
	public void onClick(View v) {
		
		int uid = 0;
		try {
			// The other user's id comes from content2; a missing or non-numeric value falls back
			// to 0.
			uid = Integer.parseInt(bean.content2);
		} catch (Exception e) {
		}
		AcceptFriendTask task = new AcceptFriendTask(parent.context, 1);
		// 关注 设置型=3 取消=1
		int type = 3;

		task.setListener(new SystemFriendAcceptCallback(this, bean));
		// The arguments are uid, type 3 and the current user id.
		task.execute(uid, type, parent.userId);
	}
}
