/*
 * Wipes one group chat off the UI thread. It loads the chat's messages, deletes the files some of
 * them point to, and removes the message rows and the session row. It then broadcasts that the
 * clear is finished and sends message 1 to the activity's handler.
 */
package com.solrano.message.message;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.util.FileUtils;

import java.util.List;

/**
 * 清除聊天的runnable
 */
class ClearChatRunnable implements Runnable {
	/**
	 * Description: parent
	 */
	final ClearChatClickListener parent;

	ClearChatRunnable(ClearChatClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run () {
		
		// 清空聊天消息记录
		List<MessageBean> messageList = new MessageDao(parent.activity.context)
				.queryMessageList(parent.activity.currentUserId, parent.activity.groupChatId, 0);
		// A null or empty query deletes nothing and sends no handler message, so the clear button
		// stays disabled.
		if (messageList != null && messageList.size() > 0) {
			for (MessageBean message : messageList) {
				// 删除文件
				if (message.msgtype > 1
						&& (message.sendstate == 10 || message.msgtype != 10)
						) {
					// keep1 is deleted for msgtype above 1: msgtype 3 always, msgtype 10 only with
					// sendstate 10, msgtype 1 never.
					FileUtils.deleteRecursive(message.keep1);
				}
			}
			// 删除聊天记录
			MessageDao tempMessageDao = new MessageDao(parent.activity.context);
			tempMessageDao.deleteMessages(parent.activity.currentUserId,
					parent.activity.groupChatId, 0);
			
			// 删除Session
			SessionTable sessionTable = new SessionTable(
					parent.activity.context);
			sessionTable.deleteSession(parent.activity.currentUserId,
					parent.activity.groupChatId, 0);
			// 发送广播
			parent.activity.broadcastClearFinished();
			parent.activity.sendHandlerMessage(1);
		}
	}
}
