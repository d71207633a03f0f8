package com.solrano.sjgslib.bean;

/**
 * 广播@人的好友
 */
public class FriUserBean {

	public int userid;// 用户编号

	public String nick;// 用户昵称

	public int viprank;// 用户vip等级

	public String vipicon;// 未用到

	public int atcount;// 被@次数

	/**
	 * Friend row for @ mentions; isChoosed keeps the selection state in the list.
	 */
	public boolean isChoosed;// 是否处于选中状态
}
