/*
 * Serializable record describing one image; the string fields default to empty rather than null,
 * and count starts at zero until a caller sets it.
 */
package com.solrano.lexungallery.model;

import java.io.Serializable;

public class PhotoItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id;
	/**图片路径*/
	public String path = "";
	/**缩略图路径*/
	public String thumbPath = "";
	/**图片名称*/
	public String name = "";
	/**文件夹下的图片数量*/
	public int count = 0;
	
	public PhotoItem(int id, String path, String name){
		this.id = id;
		this.path = path;
		this.name = name;
	}
}
