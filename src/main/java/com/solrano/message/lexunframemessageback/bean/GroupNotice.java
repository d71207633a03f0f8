/*
 * One notice about a group from userid, with display data, message text, a noticetype and a long
 * timestamp.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 入群申请等群通知。
 */
public class GroupNotice implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int groupid;
	public int userid;
	public String nick = "";
	public String userface = "";
	public String msg = "";
	public int noticetype;
	public long writetimelong;
}
