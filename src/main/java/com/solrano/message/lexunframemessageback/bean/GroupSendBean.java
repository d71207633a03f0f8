/*
 * Ties one recipient, given by userid and display data, to a send list identified through groupid.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 群发名单的成员（t_groupsend的一行）。
 */
public class GroupSendBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int groupid;// 群发名单id，负数
	public int userid;
	public String nick = "";
	public String userface = "";
	public long writetime;
}
