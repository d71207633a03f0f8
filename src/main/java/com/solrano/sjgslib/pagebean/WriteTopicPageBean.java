/*
 * Holds one topic bean as page data, null until assigned.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicBean;

public class WriteTopicPageBean extends BasePageBean {
	public TopicBean topic;
}
