/*
 * Common reply fields plus the page's FriendBean rows in alist and one MyInfoBean in myInfo.
 */
package com.solrano.message.friendlib.pagebean;

import com.solrano.message.friendlib.bean.FriendBean;
import com.solrano.message.friendlib.bean.MyInfoBean;

import java.util.List;

/**
 * One page of friendlist.aspx, with the user's own profile.
 */
public class FriendListPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<FriendBean> alist;
	public MyInfoBean myInfo;
}
