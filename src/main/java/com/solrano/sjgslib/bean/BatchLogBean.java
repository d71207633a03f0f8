package com.solrano.sjgslib.bean;

/*
 * 审批帖子日志
 */
public class BatchLogBean
{
	/**
	 * Log entry of an approval step, tied to a topic and to the approval flow topic.
	 */
	public int rid; // 帖子编号
	public int pid; // 申批流程帖子编号
	public int opuserid; // 操作人
	public String content; // 内容
	public long credate; // 时间
}
