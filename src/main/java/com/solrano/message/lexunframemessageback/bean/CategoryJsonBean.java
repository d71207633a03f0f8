/*
 * Adds a category list to the common result fields; ApiClient parses a reply into this class when
 * given one as the template.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * chosen.aspx step 1 的回复。
 */
public class CategoryJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<CategoryBean> list;
}
