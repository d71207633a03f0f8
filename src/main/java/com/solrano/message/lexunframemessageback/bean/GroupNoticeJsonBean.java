/*
 * Carries a list of group notices beside the common result fields.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * groupnotice.aspx 的回复。
 */
public class GroupNoticeJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<GroupNotice> list;
}
