/*
 * One room member; isadmin and isblack are int flags that start at 0.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 聊天室成员。
 */
public class ChatroomUserBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int userid;
	public String nick = "";
	public String userface = "";
	public int isadmin;
	public int isblack;
}
