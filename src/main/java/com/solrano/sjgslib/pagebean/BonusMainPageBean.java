/*
 * Page result for the bonus home view: three counters, the user's rank and a broadcast list, plus
 * the inherited paging and status fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.BonusBrodcastBean;

import java.util.List;

/**
 * 红包首页
 */
public class BonusMainPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public int previousnums;// 已开红包次数
	public int receivenums;// 分享领取次数
	public int sendnums;// 发送礼包次数
	public int myrank;// 我的排名
	public List<BonusBrodcastBean> goodgiftlist;// 好运播报
}
