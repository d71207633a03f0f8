package com.solrano.sjgslib.bean;

/**
 * Report filed against a topic, along with how it was handled.
 */
public class TopicInformBean {
	public int rid;
	public int forumid; // 论坛ID
	public String forumname; // 论坛名称
	public int topicid; // 主题ID
	public String topictitle; // 主题标题
	public int informuid; // 举报人
	public String informuname; // 举报人姓名
	public int hduid; // 处理人
	public String hduname; // 处理人姓名
	public long hdtime; // 处理时间
	public String hdremark; // 处理意见
	/**
	 * Only 0, 1 and 2 are listed as meaning untreated, agreed and refused.
	 */
	public int ishandler; // 0未处理,1同意,2不同意
	public long informtime; // 被举报时间
	public String reason;// 举报原因
	public int informnum;// 举报次数
	public String remark; // 附加内容
}
