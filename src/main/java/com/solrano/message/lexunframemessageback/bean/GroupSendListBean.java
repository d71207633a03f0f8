/*
 * A whole send list in one Serializable object, with no result fields of its own.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经binder传送的群发名单。
 */
public class GroupSendListBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<GroupSendBean> list;
}
