/*
 * The strings default to empty text rather than null; avatar stays null and lastlogintime 0 until
 * set.
 */
package com.solrano.loginlib.bean;

import android.graphics.drawable.Drawable;

/**
 * One saved account of the login record table users: the password is already decrypted.
 */
public class LoginRecordBean {
	public int userid;
	public String nick = "";
	public String lxt = "";
	public String password = "";
	public Drawable avatar;
	public long lastlogintime;
}
