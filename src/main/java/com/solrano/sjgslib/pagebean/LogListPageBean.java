/*
 * Page result wrapping a TopicHisoplogBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicHisoplogBean;

import java.util.List;

public class LogListPageBean extends BasePageBean {

	public List<TopicHisoplogBean> list; // 操作记录
}
