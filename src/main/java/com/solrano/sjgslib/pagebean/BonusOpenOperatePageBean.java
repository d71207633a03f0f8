/*
 * Page result returning a list of BonusBean entries on top of the inherited status fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.BonusBean;

import java.util.List;

/**
 * 开启礼包
 */
public class BonusOpenOperatePageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public List<BonusBean> mylistgift;// 领取的礼包列表
}
