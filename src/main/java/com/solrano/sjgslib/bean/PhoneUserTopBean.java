package com.solrano.sjgslib.bean;

//用户领域专长topic
public class PhoneUserTopBean {
	/**
	 * Expertise entry of a user in a forum; score counts likes.
	 */
	public int rid;//关联ID
	public int type;//用户领域专长类型
	public int userid;//用户编号
	public String nick;//昵称
	public String headimg;//头像
	public int forumid;//版块编号
	public int score;//点赞数
}
