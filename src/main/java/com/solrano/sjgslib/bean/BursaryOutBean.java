package com.solrano.sjgslib.bean;

import java.io.Serializable;

//学分减少
public class BursaryOutBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 头像
	 */
	public String HeadImg;
	
	/**
	 * 用户昵称
	 */
	public String Nick;
	
	/**
	 * 操作员ID
	 */
	public int Opuserid;
	
	/**
	 * 减分用户
	 */
	public int Userid;
	
	/**
	 * 学分版块编号
	 */
	public int Forumid;
	
	/**
	 * 分数
	 */
	public int Score;
	
	/**
	 * 用户类型
	 */
	public int Usertype;
	
	/**
	 * 理由说明
	 */
	public String Reason;
	
	/**
	 * 其他相关资料编号
	 */
	public int Rid;
	
	/**
	 * 时间
	 */
	public long Writetime;
	
	/**
	 * 扣除途径类型
	 */
	public int Scoretype;//enum { 申报撤销=50, 下载资讯=51, 采访论坛用户=52, 解决疑难问题=53, 回复申报帖=55, 提交人工申报=56 }
}
