/*
 * The list field is named grouplist, unlike the list field most other reply beans use; it is null
 * until set.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群列表、群搜索、热门群的回复。
 */
public class GroupListJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<GroupBean> grouplist;
}
