package com.solrano.sjgslib.bean;

/**
 * 论坛黑名单用户
 * */
public class ForumBlackUserBean{
	public int rid;//记录ID
	public int userid;//用户ID
	public int boardtype;//版块ID
	/**
	 * Ban of a user in a forum for a number of days, with the operator and the reason.
	 */
	public int days;//禁封用户天数
	public int opuserid;//操作用户ID
	public long optime;//添加时间
	public int forumid;//临时版块ID
	public String remark;//拉黑理由
	
}
