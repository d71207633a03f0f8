package com.solrano.clientaward.bean;

import java.io.Serializable;

public class AwardLogBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int rid = 0;		//ID编号
	public int acrid = 0;	//抽奖活动ID
	public int giftrid = 0;	//抽到的奖品ID
	public String giftname = ""; //抽到的奖品名称
	public int userid = 0;	//抽奖用户ID
	public String nick = "";	//用户名称
	public String remark = "";	//备注
	public String dateflag = "";	//日期标识
	public String writetime = "";	//抽奖时间
	/**
	 * Stored as plain ints rather than booleans.
	 */
	public int isaward = 0;		//是否中奖
	/**
	 * Whether the prize was redeemed, through AwardApi.redeemAward.
	 */
	public int status = 0;		//奖品是否兑换
}
