/*
 * Serializable recommendation item with a record id, title, content, image and text links, a type
 * code and the time it was last modified.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 推荐项实体
 * 
 *
 */
public class RmdBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 记录编号
	 */
	public int Rid;

	/**
	 * 标题
	 */
	public String Title;

	/**
	 * 内容
	 */
	public String Content;

	/**
	 * 图片链接
	 */
	public String Imgurl;

	/**
	 * 文字连接
	 */
	public String Linkurl;

	/**
	 * 类型
	 */
	public int Rtype;

	/**
	 * 修改时间
	 */
	public long Writetime;
}
