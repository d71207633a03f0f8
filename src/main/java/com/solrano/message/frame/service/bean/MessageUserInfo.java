/*
 * Serializable user or group profile; isgroup is an int flag, and the nick and face strings start
 * empty.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * USERINFO请求与userinfo回复：会话对方（或群）的昵称和头像。
 */
public class MessageUserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int uid;
	public int auserid;
	public int isgroup;
	public String anick = "";
	public String auserface = "";
}
