package com.solrano.sjgslib.bean;

import java.io.Serializable;

//族实体类
public class ClubBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 族ID
	 */
	public int clubid;

	/**
	 * 父族ID
	 */
	public int parentid;

	/**
	 * 所在版块ID
	 */
	public int forumid;

	/**
	 * 族名称
	 */
	public String clubname;

	/**
	 * 状态 1正常 0删除
	 */
	public int state;

	/**
	 * 族排序号
	 */
	public int seqno;
}
