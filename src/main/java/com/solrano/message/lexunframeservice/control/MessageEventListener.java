package com.solrano.message.lexunframeservice.control;

/**
 * Events of the message service, as MsgServiceControl hands them to a screen. Each String is the
 * JSON the service broadcast; calls come on a binder or service thread.
 */
public interface MessageEventListener {
	/** code 6: a group setting changed (user id, receive setting, group name) */
	void onStateChanged(int arg1, int arg2, String data);

	/** code 1: a MessageBean was stored, sent, confirmed or received */
	void onMessage(String data);

	/** code 8: a chat-room message (ChatroomMsgBeanAttach) */
	void onRead(String data);

	/** code 5: the server's near list */
	void onTyping(String data);

	/** code 2: MessageOffline, the account logged in elsewhere */
	void onNotice(String data);

	/** code 4: MessageRelate, a related account was detached */
	void onSync(String data);

	/** code 11: a message database was reset; data names it (1, 2 or 3) */
	void onDelete(String data);

	/** code 9: a chat-room message could not be sent */
	void onError(String data);

	/** MessageTips to show */
	void onAlert(String data);
}
