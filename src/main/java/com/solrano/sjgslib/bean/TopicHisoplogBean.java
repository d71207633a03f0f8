package com.solrano.sjgslib.bean;

/**
 * One history entry of an operation done on a topic; field names start with capitals.
 */
public class TopicHisoplogBean {
	public int Rid; // 操作记录ID
	public int Forumid; // 论坛ID
	public int Topicid; // 主题ID
	public int Optype; // 操作类型值
	public String Optypename; // 操作类型名称
	public int Opuserid; // 操作用户
	public String Opremark; // 操作原因
	public long Optime; // 操作时间
}
