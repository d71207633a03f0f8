/*
 * Handles the results of clearing a group chat on the UI thread. Message 1, sent after the clear,
 * shows a two-second success notice and posts GroupChatExitRunnable through the activity's handler
 * two seconds later. That runnable sends message 2, which re-enables the clear button and goes
 * back. Any other what value is ignored.
 */
package com.solrano.message.message;

import android.os.Handler;
import android.os.Message;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * 群聊的handler
 */
class GroupChatHandler extends Handler {
	/**
	 * Description: activity
	 */
	final MessageGroupChatAct activity;

	GroupChatHandler(MessageGroupChatAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage (Message msg) {
		super.handleMessage(msg);
		// 处理消息
		switch (msg.what) {
			// 提示清除成功,退出
			case 1 : {
				FriendUiUtils.showTimedNotice(activity.context, 0.7f, 2000L,
						DrawableResources.messager_ico120_tip,
						activity.context.getString(StringResources.message_clear_chat_success));
				activity.handler.postDelayed(new GroupChatExitRunnable(this),
						2000L);
				break;
			}

			case 2 : {
				// 成功,退出群聊
				activity.deleteMessagesButton.setEnabled(true);
				activity.onBackPressed();
				break;
			}
		}
	}
}
