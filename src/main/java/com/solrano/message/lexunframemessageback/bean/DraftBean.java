/*
 * Unsent text for the conversation between userid and objuserid, stamped with writetime.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 草稿（t_draft的一行）。
 */
public class DraftBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int userid;
	public int objuserid;
	public String content = "";
	public long writetime;
}
