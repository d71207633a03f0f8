/*
 * Reloads the conversation from the local database on a worker thread and replaces the activity's
 * messageList on the UI thread. loadMessages asks MessageDao for as many messages as are now
 * shown, or 10 when none are shown. showMessages passes each message to saveMessage and
 * sendOrSaveMessage, then refills the list, refreshes the adapter and restores the scroll
 * position.
 */
package com.solrano.message.message;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.dao.MessageDao;

import java.util.List;

/**
 * 消息列表本地读取
 * 
 * @ClassName: MessageListLoadTask
 */
public class MessageListLoadTask extends  AsyncTask {
	/**
	 * Description: activity
	 */
	final MessageDetailActivity activity;

	public MessageListLoadTask(MessageDetailActivity activity) {
		this.activity = activity;
	}

	protected List<MessageBean> loadMessages (String... params) {
		List<MessageBean> result = null;
		try {
			int currentMessageCount = activity.messageList.size();
			// Example: an empty list requests 10 messages, and a list holding 25 requests 25.
			if (currentMessageCount == 0) {
				currentMessageCount = 10;
			}
			MessageDao messageDao = new MessageDao(activity.context);
			result = messageDao.getMessageList(activity.userId, activity.receiverId, 0,
					currentMessageCount, activity.groupChat);
		} catch (Exception e) {
		}
		// Any database exception is swallowed and null is returned; showMessages treats that as
		// empty and finishes the activity.
		return result;
	}

	/**
	 * 显示消息
	 * 
	 * @param result
	 */
	protected void showMessages (List<MessageBean> result) {
		// 在UI线程执行
		super.onPostExecute(result);
		// This is captured before the list changes so the same position can be selected after
		// notifyDataSetChanged.
		int firstPosition = activity.listView.getLastVisiblePosition();

		if (result != null && result.size() > 0) {
			activity.messageList.clear();

			for (MessageBean statusMessage : result) {
				activity.saveMessage(statusMessage);
				activity.sendOrSaveMessage(statusMessage, false);
				activity.messageList.add(statusMessage);
			}

		} else if (result == null || result.size() == 0) {
			// 界面已经为空直接返回
			activity.finish();
		}

		if (activity.messageAdapter != null) {
			activity.messageAdapter.notifyDataSetChanged();
		}

		if (firstPosition >= 0) {
			activity.listView.setSelection(firstPosition);
		}
	}

	@Override
	protected Object doInBackground (Object... params) {
		// execute's arguments arrive as an Object[], and loadMessages reads none of them.
		return loadMessages();
	}

	@Override
	protected void onCancelled () {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute (Object result) {
		showMessages((List<MessageBean>) result);
	}
}
