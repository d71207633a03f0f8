/*
 * When clicked, sends a refuse request for a friend message and routes the result to
 * SystemFriendRefuseCallback.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.AcceptFriendTask;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

/**
 * 点击拒绝按钮后的处理
 */
class SystemFriendRefuseListener implements View.OnClickListener {
	
	final MessageListItemSystemFriend parent;
	private final MessageBean bean;
	
	SystemFriendRefuseListener(
			MessageListItemSystemFriend parent, MessageBean msgBean) {
		this.parent = parent;
		this.bean = msgBean;
	}
	
	@Override
	public void onClick(View v) {
		
		int uid = 0;

		try {
			uid = Integer.parseInt(bean.content2);
		} catch (Exception e) {
		}
		AcceptFriendTask task = new AcceptFriendTask(parent.context, 1);

		task.setListener(new SystemFriendRefuseCallback(this, bean));
		// Type 2 is what sets this apart from the accept request, which sends 3 with the same uid
		// and user id; a non-numeric content2 sends uid 0.
		task.execute(uid, 2, parent.userId);
	}
}
