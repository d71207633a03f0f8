/*
 * Clears one group's local chat for the current user. It reads the group's messages with type
 * argument 1 and deletes the files they point to. It then removes the message rows and the session
 * and broadcasts a clear. Handler message 1 is posted at the end, whether or not any messages were
 * found.
 */
package com.solrano.message.group;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;
import com.solrano.message.lexunframemessageback.dao.SessionTable;
import com.solrano.message.util.FileUtils;

import java.util.List;

class CleanMessagesRunnable implements Runnable {
	/**
	 * Only outer.host is used, for its context, groupId, broadcast and handler helpers.
	 */
	final InviteClickListener outer;

	CleanMessagesRunnable(InviteClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		MessageDao checkDao = new MessageDao(outer.host.context);

		// 获取相关消息
		List<MessageBean> list = checkDao.queryMessageList(AppConfig.userId,
				outer.host.groupId, 1);

		// 存在，遍历消息，删除文件
		if (list != null && list.size() > 0) {

			// 遍历
			for (MessageBean bean : list) {
				// 删除消息对应的文件
				if (bean.msgtype > 1 && (bean.sendstate == 10
				    || bean.msgtype != 10)) {
					// Files go only when msgtype is above 1 and either sendstate is 10 or msgtype
					// is not 10. For example, msgtype 10 with sendstate 3 keeps its file, while
					// msgtype 5 always loses it.
					FileUtils.deleteRecursive(bean.keep1);
				}
			}

			// 删除数据库
			MessageDao messageDao = new MessageDao(outer.host.context);
			messageDao.deleteMessages(AppConfig.userId, outer.host.groupId, 1);
						
			// 删除会话
			SessionTable sessionTable = new SessionTable(outer.host.context);
			sessionTable.deleteSession(AppConfig.userId, outer.host.groupId,
					1);

			// 发广播清空消息
			outer.host.sendClearBroadcast();
		}

		// This is reached even when the list is null or empty, so the host always receives message
		// 1.
		outer.host.sendHandlerMessage(1, null);
	}
}
