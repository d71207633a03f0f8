/*
 * On click, sends a follow or unfollow request chosen by the parent's check box and passes that
 * type on to SystemFriendToggleCallback.
 */
package com.solrano.message.view;

import android.view.View;

import com.solrano.message.launcher.AcceptFriendTask;
import com.solrano.message.lexunframemessageback.bean.MessageBean;

/**
 * 关注和取消关注时，发送请求
 */
class SystemFriendToggleListener implements View.OnClickListener {

	final MessageListItemSystemFriend parent;
	private final MessageBean bean;
	
	SystemFriendToggleListener(
			MessageListItemSystemFriend parent, MessageBean msgBean) {
		this.parent = parent;
		this.bean = msgBean;
	}
	
	@Override
	public void onClick(View v) {
		
		int type = 1;
		// The check box is read at click time: checked sends type 3 and unchecked sends type 1.
		if ( parent.checkView.isChecked() ) {
			// 关注 设置型=3 取消=1
			type = 3;
		}else {
			// 取消 设置型=3 取消=1
			type = 1;
		}
		
		int uid = 0;
		try {
			// A non-numeric content2 sends uid 0.
			uid = Integer.parseInt(bean.content2);
		} catch (Exception e) {
		}
		
		AcceptFriendTask task = new AcceptFriendTask(parent.context, 1);
		task.setListener(new SystemFriendToggleCallback(this, type, bean));
		task.execute(uid, type, parent.userId);
	}
}
