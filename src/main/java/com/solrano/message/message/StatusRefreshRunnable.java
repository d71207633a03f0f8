/*
 * Runs on the UI thread to reload the send records for the activity's messageId from
 * GroupMessageDao and show them through statusAdapter.
 */
package com.solrano.message.message;

import com.solrano.message.lexunframemessageback.bean.GroupSendMessageBean;
import com.solrano.message.lexunframemessageback.dao.GroupMessageDao;

import java.util.List;

/**
 * 发送状态变化刷新接收
 */
class StatusRefreshRunnable implements Runnable {
	/**
	 * Description: listener
	 */
	final MessageStatusListener listener;

	StatusRefreshRunnable(MessageStatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run () {
		try {
			GroupMessageDao organizationMessageDao = new GroupMessageDao(listener.activity.context);
			List<GroupSendMessageBean> sendMessages = organizationMessageDao
					.getMessageList(listener.activity.messageId);
			// 有数据
			if (sendMessages != null && sendMessages.size() > 0) {
				// A null or empty query keeps the previous list on screen instead of clearing it.
				listener.activity.messageStatuses.clear();
				listener.activity.messageStatuses.addAll(sendMessages);
				listener.activity.statusAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			// Errors are only printed, and the old statuses stay on screen.
			e.printStackTrace();
		}
	}
}
