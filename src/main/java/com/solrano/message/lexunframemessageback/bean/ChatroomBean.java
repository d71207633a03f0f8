/*
 * Describes one room with its current and maximum user counts; the string fields start empty
 * rather than null.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 一个聊天室。
 */
public class ChatroomBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int roomid;
	public String roomname = "";
	public String remark = "";
	public int usercount;
	public int maxusercount;
	public String icon = "";
}
