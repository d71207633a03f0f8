/*
 * Wraps a copied GroupUserBean with a selection flag that GroupMemberSelectAdapter reads and
 * flips.
 */
package com.solrano.message.group.bean;

import com.solrano.message.lexunframemessageback.bean.GroupUserBean;

/**
 * A group member as the manage screen lists it: the member's fields and whether it is checked.
 */
public class GroupMemUserBean extends GroupUserBean {
	private static final long serialVersionUID = 1L;

	public boolean isCheck;

	/**
	 * Copies every GroupUserBean field one by one, so a field added there must be added here too
	 * or it stays at its default.
	 */
	public GroupMemUserBean(GroupUserBean user, boolean isCheck) {
		this.groupid = user.groupid;
		this.userid = user.userid;
		this.nick = user.nick;
		this.gnick = user.gnick;
		this.userface = user.userface;
		this.isadmin = user.isadmin;
		this.rec_setting = user.rec_setting;
		this.writetime = user.writetime;
		this.isCheck = isCheck;
	}
}
