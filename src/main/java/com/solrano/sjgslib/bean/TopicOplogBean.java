/*
 * Serializable topic operation log row: who applied which numeric operation type to a topic, when,
 * with a remark and a deletion flag.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 主题操作日志基类
 */
public class TopicOplogBean implements Serializable {

	private static final long serialVersionUID = 7006494417072611064L;
	public int rid;
	public int topicid;
	public int optype;
	public int opuserid;
	public int isdel;
	public long opdate;
	public String opremark;
}
