/*
 * Returns one group together with its members; both are null until set.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * group.aspx 按群id取的回复：群和它的成员。
 */
public class GroupUserJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public GroupBean group;
	public List<GroupUserBean> userlist;
}
