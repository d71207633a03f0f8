/*
 * A serializable picture record belonging to a ROM, with sort order, file size, full and preview
 * image URLs, and an orientation flag.
 */
package com.solrano.romload.information.framework.bean;

import java.io.Serializable;

/***
 * 图片信息
 * **/
public class PicInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int romid;
	public int sort;//排序
	public int rid;		//图片id
	public int filesize;  //图片大小
	public String writetime;
	public String acturl;	//图片原图
	public String prevurl;	//图片缩略图
	public int ishor;//方向图片(0：默认，1横向)
	
}
