/*
 * Reply body that adds a TopicPushBean list to BaseJsonBean's fields; the list is null until
 * parsed.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * pushcontent.aspx 的回复。
 */
public class TopicPushJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<TopicPushBean> topicnoticlist;
}
