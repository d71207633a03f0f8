/*
 * Receives the result of following or unfollowing from a friend message. Success with type 3 or 1
 * stores that type as the friend state. Any other type, or a failure, falls into the error branch.
 */
package com.solrano.message.view;

import com.solrano.message.launcher.ResultListener;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.message.MessageDetailActivity;
import com.solrano.parts.DrawableResources;

/**
 * 关注和取消请求回调
 */
class SystemFriendToggleCallback implements ResultListener {

	final SystemFriendToggleListener parent;
	private final int type;
	private final MessageBean bean;
	SystemFriendToggleCallback(SystemFriendToggleListener parent, 
			int type, MessageBean bean) {
		this.parent = parent;
		this.type = type;
		this.bean = bean;
	}
	
	@Override
	public void onResult(int status, String msg) {
		// 弹出提示
		if (status == 0 && (type == 3 || type == 1)) {
			// 更新关注的状态
			new MessageDao(parent.parent.context).updateFriendState(bean.rid, type);
			
			// Only the adapter is notified here, not the single-row refresh that the failure path
			// uses.
			if (parent.parent.activity != null) {
				((MessageDetailActivity) parent.parent.activity)
				.messageAdapter.notifyDataSetChanged();
			}
			
			// 关注或取消成功
			AutoDismissDialog dlg = new AutoDismissDialog(parent.parent.context,
					0.5f, 0.6f, DrawableResources.messager_ico120_happy, msg);
			dlg.setDelay(2000);
			dlg.show();
		} else {
			// A status above 100 resets the friend state to -1 and reloads the row. A status of 0
			// with an unexpected type skips this and still shows the failure dialog.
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
			AutoDismissDialog dlg = new AutoDismissDialog(parent.parent.context,
					0.5f, 0.6f, DrawableResources.messager_ico120_sad, msg);
			dlg.setDelay(2000);
			dlg.show();
		}
	}

}
