/*
 * Only the common reply fields; nothing is added.
 */
package com.solrano.message.friendlib.pagebean;

/**
 * The reply of deletefriend.aspx.
 */
public class DelFriendPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
}
