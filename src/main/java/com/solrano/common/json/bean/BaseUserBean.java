/*
 * Serializable user record with an id, nickname, password, lxt value, avatar paths and stone
 * count; the strings other than nick default to empty.
 */
package com.solrano.common.json.bean;

import java.io.Serializable;

public class BaseUserBean implements Serializable{
	private static final long serialVersionUID = -6632779904010058655L;
	public int userid = 0;
	public String nick;//用户昵称
	public String password = "";
	public String lxt = "";
	public String userface = "";
	public String facebig = "";
	public long stone;//用户石头
}
