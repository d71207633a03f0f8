/*
 * Returns the new group's id and name beside the common result fields.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * groupcreate.aspx 的回复。
 */
public class GroupCreateJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int groupid;
	public String groupname = "";
}
