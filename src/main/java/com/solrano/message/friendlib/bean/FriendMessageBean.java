/*
 * Plain data holder; the type value decides whether info or friuserid is the field that matters.
 */
package com.solrano.message.friendlib.bean;

/**
 * The body of a "friend" socket message: type 1 adds info as a friend of userid, type 0 removes
 * friuserid.
 */
public class FriendMessageBean {

	public int userid;
	public int type;
	public int friuserid;
	public FriendBean info;
}
