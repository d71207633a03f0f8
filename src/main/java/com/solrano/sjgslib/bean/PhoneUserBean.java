package com.solrano.sjgslib.bean;

import java.io.Serializable;

/*用户信息*/
public class PhoneUserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int userid;//用户ID
	public String showname;//真实姓名
	public String nick;//昵称
	public String headimg;//头像地址
	/**
	 * rank codes: 3 gold, 2 platinum, 1 diamond, 0 normal; sex is 0 male and 1 female.
	 */
	public int rank;//VIP级别 3 黄金会员 2 白金会员 1 钻石会员 0 普通会员
	public int vip;
	public int sex;//0男1女
	public int clubid;//族ID
	public String clubname;//族名称
	public String job;//职业
	public int pid;//所在地pid
	public int validcent;//可用资金
	public int rankcent;//vip资金
	public int maxcent;//资金上限
	public int creditcent;//信用资金	
}
