/*
 * Adds a friend's relation and profile fields to UserBean. Screens show memonick in place of
 * frinick, and a sortkey of "*" keeps the friend out of group creation.
 */
package com.solrano.message.friendlib.bean;

/**
 * A row of the friend list (t_friend).
 */
public class FriendBean extends UserBean {

	private static final long serialVersionUID = 1L;
	public int itemno;
	public int userid;
	public int typeid;
	public long dateandtime;
	public int relationstype;
	public int membertype;
	public int rank;
	public int isonline;
	public String memonick;
	public String backimg;
	public String birth;
	public int cityid;
	public String cityname;
	public String citycode;
	/** the initial letter the list is grouped under */
	public String sortkey;
}
