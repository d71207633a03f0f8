/*
 * Records that userid has blocked blackuserid, and keeps the blocked user's nick and face for
 * display.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 黑名单用户（t_black_user的一行）。
 */
public class BlackUserBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int userid;
	public int blackuserid;
	public String blacknick = "";
	public String userface = "";
}
