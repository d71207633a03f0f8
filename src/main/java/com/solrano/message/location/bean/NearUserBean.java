/*
 * Serializable entry of the near list; unlike the message beans, its text fields default to null
 * rather than empty, so readers check them.
 */
package com.solrano.message.location.bean;

import java.io.Serializable;

/**
 * A user near the caller, as userlist.aspx lists them: dis is the distance in meters, sex the
 * text "男" or "女".
 */
public class NearUserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int userid;
	public String unick = null;
	public String headimg = null;
	public String usign = null;
	public double dis;
	public String sex = null;
}
