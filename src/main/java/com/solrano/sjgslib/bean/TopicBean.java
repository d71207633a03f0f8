package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {
	private static final long serialVersionUID = 2317338671135774218L;

	/**
	 * Topic row in lists, with last reply data, location and distance from the user.
	 */
	public int topicid, userid, forumid, istop, isgood, classid, score;// 主题发表数

	public String nick, headimg, forumname, title, prevpath, newprevpath;// 头像地址

	public long credate;

	public String fromforumname; // 来源版块

	public int fromapp;

	public int readtotal;// 阅读数

	public int rlycount;// 回贴数

	public String rlynick;// 最后回帖用户名

	public long rlydate;// 最后回帖时间

	public int rlyuserid;// 最后回帖用户编号

	public int tstate; // 帖子辅助状态

	public int freescore;

	public int toptype;

	public float actscore;

	public int downcount;

	public int topictype;

	public int pid;// 手机ID

	public int cid;// 分类ID

	public String descrip;// 贴子内容

	public String addr;// 地址

	public double lng;// 经度

	public double lat;// 纬度

	public int rank;// 用户等级

	public int hasnewrly;// 是否有新回复

	/**
	 * state codes: 1 review, 2 rejected, 3 reviewed, 4 waiting for review again.
	 */
	public int state;// 审核状态（1审核、2不通过、3已审核、4待重新审核等）

	public int status;

	public String reason;// 原因提示

	public String color;// 标题颜色

	/**
	 * 距离当前用户中心点的距离
	 */
	public double distance;
	
	/**
	 * 帖子底部栏的判断标识
	 */
	public int isFoot;

}
