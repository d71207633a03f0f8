/*
 * One member's fields; GroupMemUserBean copies each of them by hand, so a field added here must
 * also be added to its constructor.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 群成员（t_group_user的一行）。
 */
public class GroupUserBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int groupid;
	public int userid;
	public String nick = "";
	public String gnick = "";
	public String userface = "";
	public int isadmin;
	public int rec_setting;
	public long writetime;
}
