/*
 * Paged response whose list holds TTopicRlyInfo entries, on top of the paging fields from
 * BasePageBean.
 */
package com.solrano.phoneacespecial.databean;

import java.util.List;

public class JsonTopicListEntity extends BasePageBean {
	private static final long serialVersionUID = 1L;
	public List<TTopicRlyInfo> list;
}
