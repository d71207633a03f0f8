/*
 * Maps the draw history reply onto BaseJsonBean with two public lists, list for the draws and
 * mlist for the merchants; both start null until something assigns them.
 */
package com.solrano.clientaward.jsonbean;

import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.clientaward.bean.MerchantBean;
import com.solrano.common.json.bean.BaseJsonBean;

import java.util.List;

/**
 * Reply of awardlog.aspx: one page of draws, and the merchants that sponsor the prizes.
 */
public class AwardLogJsonBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;
	public List<AwardLogBean> list;
	public List<MerchantBean> mlist;
}
