/*
 * Carries room messages in the full attached form, the same type the local rows use.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * chatroom/list.aspx type 5 的回复。
 */
public class ChatroomMsgJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<ChatroomMsgBeanAttach> list;
}
