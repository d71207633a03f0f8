/*
 * Adds nothing to the common TopicPushBean but its own serialVersionUID, giving this package a
 * type of its own.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 推送的帖子（t_msg_topic_push的一行）。
 */
public class TopicPushBean extends com.solrano.common.dao.bean.TopicPushBean implements Serializable {
	private static final long serialVersionUID = 1L;

}
