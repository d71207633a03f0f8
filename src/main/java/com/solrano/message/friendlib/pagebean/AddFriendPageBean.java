/*
 * Extends the common reply with the added FriendBean rows and an itemno status code for the caller
 * to check.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.FriendBean;

import java.util.List;

/**
 * The reply of addfriend.aspx: the friends added; itemno -6 asks for the answer to the user's question.
 */
public class AddFriendPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<FriendBean> info;
	public int itemno;
}
