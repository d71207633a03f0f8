/*
 * Extends the common reply with a list of added FriendBean rows and nothing else.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.FriendBean;

import java.util.List;

/**
 * The reply of addfriend_withanswer.aspx: the friends added.
 */
public class AddFriendWithAnswerPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<FriendBean> info;
}
