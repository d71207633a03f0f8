/*
 * Page result adding two counts, allcount and opencount, to the inherited status fields.
 */
package com.solrano.sjgslib.pagebean;

/**
 * 红包中心接口（一键开启所有红包）
 */
public class BonusOnekeyOpenPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public int allcount;// 前台用来显示 开红包中
	public int opencount;// 跑马灯用此字段。
}
