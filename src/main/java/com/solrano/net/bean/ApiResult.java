/*
 * Serializable base for parsed replies: result 0 means failure and 1 success, and timestamp is
 * taken when an instance is created.
 */
package com.solrano.net.bean;

import com.solrano.common.util.TimeUtils;

import java.io.Serializable;

public class ApiResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public int result = 0;//返回成功还是失败 0,失败，1,成功
	public String msg = "";
	public int page = 1;
	public int pageSize = 10;
	public int errortype = 0;
	public String timestamp = TimeUtils.getTimestamp();
	public int total = 0;
}
