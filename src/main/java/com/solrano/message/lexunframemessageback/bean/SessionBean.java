/*
 * Serializable row holder for one session; its three text fields default to empty strings, so
 * readers need not check them for null, while msgrid and updatetime are long.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 一个会话（t_session的一行）。
 */
public class SessionBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int userid;
	public int objuserid;
	public String objusernick = "";
	public String userface = "";
	public String content = "";
	public long msgrid;
	public int msgcount;
	public int msgtype;
	public int isgroup;
	public int istop;
	public int sid;
	public long updatetime;
}
