/*
 * One note text, msg, filed under category cid, with that category's name copied into cname.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 节日短信（t_note的一行）。
 */
public class NoteBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int nid;
	public int cid;
	public String cname = "";
	public String msg = "";
}
