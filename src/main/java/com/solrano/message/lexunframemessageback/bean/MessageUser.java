/*
 * A user entry linked to mainuserid, with a sort position in ordernum and a message count.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 登录或关联的用户。
 */
public class MessageUser implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int userid;
	public int mainuserid;
	public String nick = "";
	public String lxt = "";
	public String userface = "";
	public int ordernum;
	public int msgcount;
}
