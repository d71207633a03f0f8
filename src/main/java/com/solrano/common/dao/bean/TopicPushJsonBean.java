/*
 * Paged response bean that adds a list of push notice items to the inherited status fields.
 */
package com.solrano.common.dao.bean;

import java.util.List;

/**
 * 乐讯推送的评论消息<br>
 * 记录推送回复的来源信息与基础数据
 */
public class TopicPushJsonBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	
	/** 乐讯推送内容 */
	public List<TopicPushBean> topicnoticlist;
	
}
