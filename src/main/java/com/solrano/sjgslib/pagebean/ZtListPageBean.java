/*
 * Holds a list of ZtBean entries, null until assigned.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.ZtBean;

import java.util.List;

public class ZtListPageBean extends BasePageBean {
	public List<ZtBean> list;
}
