/*
 * Serializable page element holding a name and an icon, an int param whose kind depends on typeid,
 * and an add time.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class ResourcePageElementBean implements Serializable {
	private static final long serialVersionUID = -7252931324143844973L;
	/**
	 * 名称
	 */
	public String name;
	
	/**
	 * 图标
	 */
	public String icon;
	
	/**
	 * 栏目、专题、站务类型ID
	 */
	public int param;
	
	/**
	 * 类型ID
	 */
	public int typeid;
	
	/**
	 * 添加时间
	 */
	public long addtime;
}
