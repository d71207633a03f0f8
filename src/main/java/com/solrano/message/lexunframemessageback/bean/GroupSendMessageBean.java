/*
 * One recipient's entry for a group message: msgrid and groupid locate the message, while
 * sendstate and errormsg hold that recipient's state and any error text.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 群发消息对每个成员的发送状态（t_group_message的一行）。
 */
public class GroupSendMessageBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int groupid;
	public int msgrid;
	public int userid;
	public String nick = "";
	public String content = "";
	public String errormsg = "";
	public int sendstate;
	public long writetime;
}
