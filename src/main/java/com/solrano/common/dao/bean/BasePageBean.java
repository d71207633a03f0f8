/*
 * Shared status and paging fields that response beans extend: result flag, error type, message,
 * server time and page.
 */
package com.solrano.common.dao.bean;

import java.io.Serializable;

public class BasePageBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int errortype;
	public int msgcount;
	public int result;// 是否成功
	public String msg;
	public long servertime;// 服务器时间
	public int p;// 当前页
	public int total;
	public int pagesize;

}
