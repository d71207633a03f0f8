/*
 * Serializable notice about a related account; both ids are kept as strings, and all fields are
 * empty by default.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * relatedelete：关联账号在别处登录。
 */
public class MessageRelate implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mainUserid = "";
	public String relateUserid = "";
	public String msg = "";
}
