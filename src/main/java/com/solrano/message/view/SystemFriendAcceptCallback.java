/*
 * Receives the result of accepting a friend request. On status 0 it records friend state 0 for the
 * message, refreshes that message in the host screen and shows a happy dialog. Any other status
 * shows a sad dialog. Both dialogs display the returned msg.
 */
package com.solrano.message.view;

import com.solrano.message.launcher.ResultListener;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.parts.DrawableResources;

/**
 * 同意请求回调
 */
class SystemFriendAcceptCallback implements ResultListener {

	final SystemFriendAcceptListener parent;
	private final MessageBean bean;
	SystemFriendAcceptCallback(SystemFriendAcceptListener parent, MessageBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	
	@Override
	public void onResult(int status, String msg) {
		// 弹出提示
		if (status == 0) {
			// 更新关注的状态
			new MessageDao(parent.parent.context).updateFriendState(bean.rid, 0);
			
			// When present, the host is cast to MessageDetailActivity and asked to reload the row
			// by rid.
			if (parent.parent.activity != null) {
				((MessageDetailActivity) parent.parent.activity)
				.refreshMessageById(bean.rid.intValue());
			}
			
			// 操作成功
			AutoDismissDialog dlg = new AutoDismissDialog(parent.parent.context,
					0.5f, 0, DrawableResources.messager_ico120_happy, msg);
			dlg.setDelay(2000);
			dlg.show();
		} else {

			// 操作失败
			AutoDismissDialog dlg = new AutoDismissDialog(parent.parent.context,
					0.5f, 0.6f, DrawableResources.messager_ico120_sad, msg);
			dlg.setDelay(2000);
			dlg.show();
		}
	}

}
