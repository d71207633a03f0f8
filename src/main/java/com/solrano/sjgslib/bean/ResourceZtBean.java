/*
 * Serializable special-topic record holding an id, a name, a remark, a type id, a picture, hidden
 * and top flags, and a count of the items it contains.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class ResourceZtBean implements Serializable {
	private static final long serialVersionUID = -3531133881372513703L;
	
	/**
	 * 专题ID
	 */
	public int sid;
	
	/**
	 * 专题名称
	 */
	public String name;
	
	/**
	 * 说明
	 */
	public String remark;
	
	/**
	 * 类型ID
	 */
	public int typeid;
	
	/**
	 * 说明图片
	 */
	public String pic;
	
	/**
	 * 是否隐藏
	 */
	public int isshow;
	
	/**
	 * 是否置顶
	 */
	public int istop;
	
	/**
	 * 专题内容数
	 */
	public int topicnum;
}
