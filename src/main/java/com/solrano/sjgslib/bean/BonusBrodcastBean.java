package com.solrano.sjgslib.bean;

import java.io.Serializable;

// 显示给拆红包的人、被抢到的人信息
public class BonusBrodcastBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Amount shown to the user; what it counts depends on type, 1 for experience and 2 for coins.
	 */
	public long nums; // 经验值或乐币

	public int type; // 1:经验值 2:乐币

	public String nick; // 用户昵称

	public int userid; // 用户ID
}
