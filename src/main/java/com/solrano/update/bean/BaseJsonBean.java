/*
 * Holds the common fields of a server JSON reply, which UpdateApi fills by parsing; result and
 * errortype carry success or failure, and msg carries the text to show.
 */
package com.solrano.update.bean;

import com.solrano.common.util.TimeUtils;

import java.io.Serializable;

/**
 * 基础数据
 * 
 */
public class BaseJsonBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int result = 0;

	public String msg = "";

	/**
	 * 当前获取的页码
	 */
	public int page = 1;
	/**
	 * 一页记录数
	 */
	public int pagesize = 10;
	/**
	 * 总记录数
	 */
	public int total = 0;

	/**
	 * Set to the current time whenever an instance is constructed.
	 */
	public String localAddtime = TimeUtils.getCurrentTime();

	/**
	 * 获取数据出错的提示方式:<br>
	 * 如果是0,表示数据正常<br>
	 * 如果是1,表示没得数据或有错误,此时需要提示msg
	 */
	public int errortype = 0;

	public int msgcount = 0;

	public int count = 0;
}
