/*
 * Adds a list of FriendBean rows to the friend server's common reply fields.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.FriendBean;

import java.util.List;

/**
 * The reply of accept.aspx: the friends added.
 */
public class AcceptFriendPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<FriendBean> info;
}
