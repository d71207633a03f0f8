/*
 * Holds search hits as plain UserBean rows rather than FriendBean.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.UserBean;

import java.util.List;

/**
 * One page of users found by search.aspx.
 */
public class FriendSearchPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<UserBean> alist;
}
