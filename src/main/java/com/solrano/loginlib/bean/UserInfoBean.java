/*
 * Serializable with a fixed version of 1. The strings start empty rather than null, and setpwd
 * starts at 0, when they are never set.
 */
package com.solrano.loginlib.bean;

import java.io.Serializable;

/**
 * The profile the server keeps: nick, signature (memo), bound phone, the password shown masked,
 * and setpwd 1 while the account has no password of its own.
 */
public class UserInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String nick = "";
	public String memo = "";
	public String phone = "";
	public String password = "";
	public int setpwd;
}
