/*
 * Plain holder for a backed-up topic. It carries the topic's own fields (ids, title, dates,
 * author, flags, counts and club) plus an operator id, an operation date, a reason, and an
 * extension type and value.
 */
package com.solrano.sjgslib.bean;

public class TopicDelBakBean {
	public int TopicID;

	public int ForumID;

	/**
	 * FileType and state are bytes, so their values must fit in -128 to 127.
	 */
	public byte FileType;

	public int ExID;

	public String PrevPath;

	public String Title;

	public long CreDate;

	public int UserID;

	public byte state;

	public int IsTop;

	public int IsGood;

	public int ClassID;

	public String IPInfo;

	public int UnCD;

	public int score;

	public int opuserid;

	public long opdate;

	public String reason;

	public String nick;

	public String icon;

	public String pname;

	public int rank;

	public int pid;

	public int fromApp;

	public int readtotal;

	public int cid;

	public int tstate;

	public int clubid;

	public String clubname;

	public int topictype;

	public int rlycount;

	public long rlydate;

	public int isFoot;

	/**
	 * 扩展类型 1:太阳 2:红包
	 */
	public int extendType;

	/**
	 * 扩展值
	 */
	public int extendValue;
	
	public int freescore;
	
	public int ppid;
}
