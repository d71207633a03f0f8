/*
 * Page result wrapping a ClubBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ClubBean;

import java.util.List;

public class ClubListPageBean extends BasePageBean {
	/**
	 * 级联技巧，大区，品牌有子集
	 */
	public List<ClubBean> list;
}
