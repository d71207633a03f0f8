/*
 * Reply body that adds a RelateUserBean list to BaseJsonBean's fields; the list stays null until a
 * parser fills it.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * reglogin.aspx method=sync 的回复。
 */
public class RelateUserJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<RelateUserBean> list;
}
