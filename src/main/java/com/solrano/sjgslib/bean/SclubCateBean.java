/*
 * Serializable category record with an id, a name and the time it was added.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

/**
 * 新家园分类
 * 
 */
public class SclubCateBean implements Serializable {

	private static final long serialVersionUID = 3317659330622549999L;

	public int cateid; // 分类ID

	public String name; // 分类名称

	public long addtime; // 添加时间
}
