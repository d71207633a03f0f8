/*
 * Receives the result of refusing a friend request. Success deletes the message and refreshes the
 * host. Failure shows a sad dialog, and for status codes above 100 it first marks the message with
 * friend state -1.
 */
package com.solrano.message.view;

import com.solrano.message.launcher.ResultListener;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.parts.DrawableResources;

class SystemFriendRefuseCallback implements ResultListener {
	final SystemFriendRefuseListener parent;
	private final MessageBean bean;

	SystemFriendRefuseCallback(SystemFriendRefuseListener parent,
			MessageBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onResult(int status, String msg) {
		// 弹出提示
		if (status == 0) {
			// 删除该分消息
			try {
				int n = new MessageDao(parent.parent.context)
						.deleteMessage(bean);

				// When deleteMessage returns -1 the refresh is skipped, but the success dialog
				// still appears.
				if (parent.parent.activity != null && n != -1) {
					((MessageDetailActivity) parent.parent.activity)
							.refreshMessageById(bean.rid.intValue());
				}

				// 拒绝关注成功
				AutoDismissDialog dlg = new AutoDismissDialog(
						parent.parent.context, 0.5f, 0.6f,
						DrawableResources.messager_ico120_happy, msg);
				dlg.setDelay(2000);
				dlg.show();
			} catch (Exception e) {
			}
		} else {
			// Only codes above 100 change stored state: 101 sets -1 and reloads the row, while 1
			// through 100 or a negative status only show the dialog.
			if (status > 100) {
				// 将该消息的状态置为-1,刷新消息
				new MessageDao(parent.parent.context).updateFriendState(
						bean.rid, -1);
				if (parent.parent.activity != null) {
					((MessageDetailActivity) parent.parent.activity)
							.refreshMessageById(bean.rid.intValue());
				}
			}
			// 操作失败
			AutoDismissDialog dlg = new AutoDismissDialog(
					parent.parent.context, 0.5f, 0.6f,
					DrawableResources.messager_ico120_sad, msg);
			dlg.setDelay(2000);
			dlg.show();
		}
	}

}
