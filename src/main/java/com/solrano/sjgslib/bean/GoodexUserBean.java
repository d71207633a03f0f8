/*
 * Serializable member record holding a user id, an avatar, a nickname, a source count, a rank and
 * an isactiv flag.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 成员实体
 */
public class GoodexUserBean implements Serializable{
	private static final long serialVersionUID = -4378997935367278825L;
	public int userid;
	public String headimg;
	public String nick;
	public int sourcenum;
	public int rank;
	public int isactiv;
}
