/*
 * Serializable holder for one lottery activity, with every string defaulting to empty and every
 * number to zero, so a fresh instance has no null fields.
 */
package com.solrano.clientaward.bean;

import java.io.Serializable;

public class AwardActivityBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int acrid = 0;	//活动ID
	public String acname = ""; //标题
	public String remark = "";	//描述信息
	public String startdate = "";	//起止日期
	public String enddate = "";
	public int starthour = 0;	//起止时间
	public int endhour = 0;
	public String imgpath = "";	//背景图片
	public int count = 0;	//总共抽奖的次数
	public int giftcount = 0; //奖品总数
	public long startdate_timestamp = 0; //活动开始时间戳
	public long enddate_timestamp = 0;
}
