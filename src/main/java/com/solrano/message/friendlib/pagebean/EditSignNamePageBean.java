/*
 * Common reply fields plus one signname string.
 */
package com.solrano.message.friendlib.pagebean;

/**
 * The reply of editsignname.aspx: the signature stored.
 */
public class EditSignNamePageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	public String signname;
}
