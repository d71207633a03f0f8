/*
 * Serializable snapshot of one credit account: activated funds, the time of change, a forum id, a
 * 1–5 state level and yesterday's gain.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class BursaryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 激活资金
	 */
	public int Validcent;

	/**
	 * 资金变化时间
	 */
	public long Writetime;

	/**
	 * 学分版块编号
	 */
	public int Forumid;

	/**
	 * 现在学分状态(1-5几个等级)
	 */
	public int State;
	
	/**
	 * 昨天增加的学分数
	 */
	public int Yesterdayadd;
}
