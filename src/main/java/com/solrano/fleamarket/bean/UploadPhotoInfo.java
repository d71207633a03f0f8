/*
 * Describes one photo to upload: the bitmap and local path given at construction, plus the id,
 * paths, extension, size and title filled in after upload.
 */
package com.solrano.fleamarket.bean;

import android.graphics.Bitmap;

public class UploadPhotoInfo {
	public Bitmap image;
	/**原图（本地路径）**/
	public String filepath;
	public int fromtype;
	
	/**接口返回的图片id**/
	public int exid;
	/**接口返回的地址**/
	public String prevpath;
	/**接口返回的地址**/
	public String actpath;
	/**文件后缀名**/
	public String ext;
	/**文件大小**/
	public long filesize;
	public String filetitle;
	
	public UploadPhotoInfo(int fromtype,String filepath,Bitmap image){
		this.filepath=filepath;
		this.fromtype=fromtype;
		this.image=image;
	}
}
