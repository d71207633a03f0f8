/*
 * One category entry; cname starts as empty text and num as 0 until filled.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 节日短信分类（t_category的一行）。
 */
public class CategoryBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int cid;
	public String cname = "";
	public int num;
}
