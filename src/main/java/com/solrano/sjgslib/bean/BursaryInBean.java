package com.solrano.sjgslib.bean;

import java.io.Serializable;

//学分增加
public class BursaryInBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 头像
	 */
	public String HeadImg;
	
	/**
	 * 昵称
	 */
	public String Nick;
	
	/**
	 * 加分用户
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
	 * 理由说明
	 */
	public String Remark;
	
	/**
	 * 其他相关资料编号
	 */
	public int Rid;
	
	/**
	 * 时间
	 */
	public long Writetime;
	
	/**
	 * 增加途径类型
	 */
	public int Scoretype;//enum { 回贴被评分=120, 申报主题帖=121,申报被置顶=122, 申报被加精=123, 申报被点赞=124, 申报资讯评投票奖励=125, 申报解决疑难问题=126,申报帖子被推荐=129 }
}
