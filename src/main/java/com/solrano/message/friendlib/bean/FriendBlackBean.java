/*
 * Blacklist row on top of UserBean; unlike FriendBean, its dateandtime is a String.
 */
package com.solrano.message.friendlib.bean;

/**
 * A row of the blacklist (t_friend_black).
 */
public class FriendBlackBean extends UserBean {

	private static final long serialVersionUID = 1L;
	public int itemno;
	public int userid;
	public String dateandtime;
	/** the initial letter the list is grouped under */
	public String sortkey;
}
