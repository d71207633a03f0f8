/*
 * One reply in a thread, holding ids, author details, the date, its floor order, a score, a body
 * of content parts and the topic it belongs to.
 */
package com.solrano.sjgslib.bean;

import java.util.List;

//回复信息
public class RlyBean {
	public int rid, userid, quoterid, isdel, fine;
	public long rlydate;
	public String nick;
	public String headimg;// 头像地址
	public String clubname;// 族名称
	public int clubid;
	public String ip;
	public int viprank;// 会员级别
	public int order;// 楼层
	public int score;// 评分
	public List<PartContentBean> contentlist;
	public String iconlist;
	public int userrank;// 势力等级
	public int topicid;
}
