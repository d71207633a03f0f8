/*
 * Page result wrapping a TopicBean list with the inherited paging fields.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicBean;

import java.util.List;

public class FootListPageBean extends BasePageBean {

	public List<TopicBean> topiclist;// 主题信息列表
}
