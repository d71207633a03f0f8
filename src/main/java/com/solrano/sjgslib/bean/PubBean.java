/*
 * Serializable announcement record with ids, a title, dates kept as strings, ubb and Content text,
 * a top flag, reply and read counts, and a state.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 手机公告的实体
 * 
 *
 */
public class PubBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int textid;
	public int typeid;
	public String Title;
	public String CreDate;
	public String ubb;
	public String enddate;
	public int IsTop;
	public int RlyCount;
	public int ReadCount;
	public int state;
	public String Content;
}
