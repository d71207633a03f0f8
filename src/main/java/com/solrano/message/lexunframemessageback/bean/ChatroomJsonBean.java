/*
 * Carries a list of rooms beside the common result fields; the list is null until set.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * chatroom/list.aspx type 1 的回复。
 */
public class ChatroomJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<ChatroomBean> list;
}
