/*
 * Carries a list of topic recommendation beans, null until assigned.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicRecommendBean;

import java.util.List;

public class TopicRecommendPageBean extends BasePageBean {
	public List<TopicRecommendBean> recommendlist;
}
