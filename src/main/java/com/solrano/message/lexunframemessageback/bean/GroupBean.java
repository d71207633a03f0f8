/*
 * One group, in the same form for local rows and server replies. GroupHeaderViews compares userid
 * with AppConfig.userId to mark the user's own groups.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 一个群（t_group的一行）。
 */
public class GroupBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int groupid;
	public String groupname = "";
	public String groupicon = "";
	public int userid;
	public String nick = "";
	public int usercount;
	public int entertype;// 1直接加入，2需同意，3禁止加入
	public String notice = "";
	public long writetime;
}
