/*
 * Page result wrapping a TopicDelBakBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicDelBakBean;

import java.util.List;

public class TopicDelBakListPageBean extends BasePageBean {

	public List<TopicDelBakBean> topicdellist;
}
