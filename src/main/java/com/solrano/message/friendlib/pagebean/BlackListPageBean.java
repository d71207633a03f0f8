/*
 * Common reply fields plus a page of FriendBlackBean rows in alist.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.FriendBlackBean;

import java.util.List;

/**
 * One page of blacklist.aspx.
 */
public class BlackListPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<FriendBlackBean> alist;
}
