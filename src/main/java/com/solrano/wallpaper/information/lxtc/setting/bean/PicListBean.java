/*
 * Serializable record for one picture entry in a list, holding ids for the picture, its class,
 * type and screen, plus URLs and display fields.
 */
package com.solrano.wallpaper.information.lxtc.setting.bean;

import java.io.Serializable;

//数据列表

public class PicListBean implements Serializable{
	
	private static final long serialVersionUID = 3923704554093853558L;
	public int hot;
	public int screenid;
	public String acturl;
	public String title;
	public int classid;
	public int picid;
	public int typeid;
	public String writetime;
	public String downstat;
	public String prevurl;
	
}
