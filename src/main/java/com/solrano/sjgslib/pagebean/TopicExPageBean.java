/*
 * Holds a list of topic extension beans as public page data.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicExBean;

import java.util.List;

public class TopicExPageBean extends BasePageBean {
	public List<TopicExBean> topicexlist;
}
