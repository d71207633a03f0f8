/*
 * Paged response that holds both a list of ZtTypeBean classes and a list of ZtItemBean entries.
 */
package com.solrano.phoneacespecial.databean;

import java.util.List;

public class ZtListPageBean extends BasePageBean {
	private static final long serialVersionUID = 1L;
	public List<ZtTypeBean> classlist;
	public List<ZtItemBean> list;
}
