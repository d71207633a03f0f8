/*
 * Page result carrying a BonusFriendBean list on top of BasePageBean's paging and status fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.BonusFriendBean;

import java.util.List;

/**
 * 红包通知列表好友领奖页面
 */
public class BonusFriendsPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<BonusFriendBean> Listgiftbyfriend;// 好友领奖列表
}
