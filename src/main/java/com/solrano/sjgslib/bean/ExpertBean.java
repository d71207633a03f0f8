package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class ExpertBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 用户编号
	 */
	public int Userid;
	
	/**
	 * 版块编号
	 */
	public int Forumid;
	
	/**
	 * 版块名称
	 */
	public String ForumName;
	
	/**
	 * 资讯发农主题帖数量
	 */
	public int Topicsum;
	
	/**
	 * 资讯发农回贴数量
	 */
	public int Rlysum;
	
	/**
	 * 资讯得票数
	 */
	public int Goodsum;
	
	/**
	 * 资讯评论记录编号
	 */
	public int Rid;
	
	/**
	 * 资讯综述
	 */
	public int Biblesum;
	
	/**
	 * 用户昵称
	 */
	public String Username;
	
	/**
	 * 专长分类编号
	 */
	public int Typeid;
	
	/**
	 * 修改时间
	 */
	public long Writetime;
	
	/**
	 * 头像
	 */
	public String HeadImg;
	
	/**
	 * 被采纳释疑回贴数量
	 */
	public int Answersum;
	
	/**
	 * 境贴被采纳数量
	 */
	public int Rewardsum;
	
	/**
	 * 加载时间
	 */
	public String Dateflag;
	
	/** 审核人员*/
	public int Examineuser;
	
	/**
	 * 分类名称
	 */
	public String Typename;
}
