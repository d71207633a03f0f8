/*
 * Shared public fields of a listed user; screens show frinick as the name, friuserid as the id and
 * img as the head image.
 */
package com.solrano.message.friendlib.bean;

import java.io.Serializable;

/**
 * A user as the friend server lists it; the base of FriendBean and FriendBlackBean. Serializable:
 * the picked receivers travel in an intent's extras.
 */
public class UserBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int friuserid;
	public String frinick;
	public String img;
	public String signname;
	public int sex;
}
