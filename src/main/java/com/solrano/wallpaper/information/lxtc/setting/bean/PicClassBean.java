/*
 * Serializable record for one picture class: its id, name, cover image URL and a count kept as a
 * string.
 */
package com.solrano.wallpaper.information.lxtc.setting.bean;

import java.io.Serializable;

//数据列表

public class PicClassBean implements Serializable{
	
	private static final long serialVersionUID = -2538520146555516985L;
	public int classid;
	public String classname;
	public String imgurl;
	public String nums;
	
	
	
}
