package com.solrano.common.dao.bean;

import java.io.Serializable;

/**
 * 乐讯推送的评论消息<br>
 * 记录推送回复的基础数据
 */
public class TopicPushBean implements Serializable {

	/**
	 * Items arrive through TopicPushJsonBean's list.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 通知ID */
	public int id;
	/** 机型 ID*/
	public int sid;
	/** 通知类型 */
	public int typeid;
	/** 通知标题 */
	public String topictitle = "";
	/** 通知说明 */
	public String topicdes = "";
	/** 通知内容 */
	public String content = "";
	/** 标题图片 */
	public String ico = "";
	
}
