package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 我的资料
 */
public class MyInfoBean implements Serializable {
	private static final long serialVersionUID = 1560063905866964063L;
	public int userid;// 用户ID
	public String nick;// 昵称
	public String showname;// 真实姓名
	public int pid;// 所在省ID
	public int clubid;// 所在族ID
	public String job;// 所在职业
	public int validcent;// 可用资金
	/**
	 * rank codes here: 3 gold, 2 platinum, 1 diamond, 0 normal member.
	 */
	public int rank;// VIP会员等级 3 黄金会员 2 白金会员 1 钻石会员 0 普通会员
	public int rankcent;// VIP资金
	public int maxcent;// 资金上限
	public int creditcent;// 学分值
}
