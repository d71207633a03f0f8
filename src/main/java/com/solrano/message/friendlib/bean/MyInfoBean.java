/*
 * Plain Serializable holder with public fields; the fixed serialVersionUID keeps serialized copies
 * readable as long as the fields stay the same.
 */
package com.solrano.message.friendlib.bean;

import java.io.Serializable;

/**
 * The signed-in user's own profile (t_myinfo), sent with the friend list.
 */
public class MyInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int userid;
	public String nick;
	public String signname;
	public String img;
	public int sex;
	public String backimg;
	public String birth;
	public int isonline;
	public int fricount;
	public int cityid;
	public String cityname;
	public String citycode;
}
