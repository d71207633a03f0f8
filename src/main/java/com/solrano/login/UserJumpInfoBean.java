/*
 * Read-only holder: with no setters and no constructor, the three ints stay 0 unless something
 * fills the private fields directly.
 */
package com.solrano.login;

/**
 * The server's word on a user before his password changes: his id, his recent attempts (postip)
 * and whether his phone is bound (isbindphone 1).
 */
public class UserJumpInfoBean {
	private int userid;
	private int postip;
	private int isbindphone;

	public int getUserid() {
		return userid;
	}

	public int getPostip() {
		return postip;
	}

	public int getIsbindphone() {
		return isbindphone;
	}
}
