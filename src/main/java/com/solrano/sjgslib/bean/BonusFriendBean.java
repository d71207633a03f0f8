/*
 * Serializable friend entry with an id, an avatar, a nickname and a 0/1 sent flag.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class BonusFriendBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int friendid; // 好友ID

	public int issend; // 已发(1) 没发(0)

	public String headimg; // 头像

	public String nick; // 用户昵称
}
