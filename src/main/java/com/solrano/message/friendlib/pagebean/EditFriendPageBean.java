/*
 * Common reply fields plus one memonick string.
 */
package com.solrano.message.friendlib.pagebean;

/**
 * The reply of editfriend.aspx: the memo name stored.
 */
public class EditFriendPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public String memonick;
}
