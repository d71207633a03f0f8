/*
 * Delayed step of GroupChatHandler: it sends message 2, which re-enables the clear button and
 * closes the screen.
 */
package com.solrano.message.message;

/**
 * 群聊退出的runnable
 */
class GroupChatExitRunnable implements Runnable {
	/**
	 * Description: handler
	 */
	final GroupChatHandler handler;

	GroupChatExitRunnable(GroupChatHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run () {
		// 提交退出
		handler.activity.sendHandlerMessage(2);
	}
}
