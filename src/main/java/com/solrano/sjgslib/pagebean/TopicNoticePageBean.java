/*
 * Wraps a single notice topic bean, which is null until assigned.
 */
package com.solrano.sjgslib.pagebean;

import com.solrano.sjgslib.bean.TopicNoticBean;

//通知帖
public class TopicNoticePageBean extends BasePageBean {
	public TopicNoticBean topic;
}
