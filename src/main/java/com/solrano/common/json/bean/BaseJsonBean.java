/*
 * Common fields of a parsed server response: a result code and message, paging values that default
 * to page 1 with 10 per page, counts, and the session value lxt.
 */
package com.solrano.common.json.bean;

import com.solrano.common.util.TimeUtils;

import java.io.Serializable;

public class BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int result = 0;
	public String msg = "";
	// 分页
	public int page = 1;
	public int pagesize = 10;// 每页数量
	public int total = 0;// 总数量
	/**
	 * Set when the object is constructed, so each instance records when it was created.
	 */
	public String localAddtime = TimeUtils.getCurrentTime();
	public String resultmsg;
	public int errortype = 0;
	public int msgcount = 0;// 是否有新消息
	public int count = 0;// 条数
	public String isset;// 判断是用过那种方式登录
	public String lxt = "";
	public BaseJsonBean() {
	}
}
