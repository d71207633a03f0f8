/*
 * Serializable record of one prize, with strings defaulting to empty and numbers to zero.
 */
package com.solrano.clientaward.bean;

import java.io.Serializable;

public class AwardBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int giftrid = 0;		//奖品ID
	public String giftname = "";	//奖品名称
	public String remark = "";	//奖品说明
	public int gifttype = 0;	//奖品类型
	public int logrid = 0;		//日志ID
	public int seqno = 0;		//序号
}
