/*
 * One emoticon cell. FaceTypeBean builds these from unpacked files with type 2, and a cell with
 * isDeleteBtn set stands for a page's delete key.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class FaceBean implements Serializable
{
	private static final long serialVersionUID = 7148327412130142889L;
	public int type; // 加载方式
	public String flag; // 名字
	public int resId; // 图标
	public String packagePath; // 表情包地址
	public String path; // 图标路径
	public boolean isDeleteBtn = false; // 是否为删除按钮
	
}
