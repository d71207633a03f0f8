/*
 * Page result describing one opened gift: a numeric type code, a text name and the amount that
 * changed.
 */
package com.solrano.sjgslib.pagebean;

/**
 * 开始领取礼包
 */
public class BonusOpenPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public int gifttypeid;// 1现金,2积分,3话费，4红包，5GB，6通币
	public String giftname;// 结果，数值,内容
	public int giftnum;// 变化数量
}
