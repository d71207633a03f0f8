/*
 * Serializable holder for one related account's id, nickname, face and lxt; its text fields start
 * as empty strings, never null.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 与主账号关联的账号。
 */
public class RelateUserBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int relate_userid;
	public String relate_usernick = "";
	public String relate_userface = "";
	public String relate_lxt = "";
}
