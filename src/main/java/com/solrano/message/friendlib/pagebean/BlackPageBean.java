/*
 * Common reply fields plus the FriendBlackBean rows in friblack.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.FriendBlackBean;

import java.util.List;

/**
 * The reply of black.aspx: the blacklist rows it added.
 */
public class BlackPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<FriendBlackBean> friblack;
}
