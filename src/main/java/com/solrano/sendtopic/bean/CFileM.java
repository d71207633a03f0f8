/*
 * Public-field record of one file; GeneralTopicEditor fills only filepathandName, prevpath and
 * size before passing it to CAPP.addUploadList.
 */
package com.solrano.sendtopic.bean;

import android.graphics.Bitmap;

/**
 * 文件记录：t_filemanager_file 的一行，也是选图时放入上传列表的条目
 */
public class CFileM {
	public int fileid;
	/** 文件完整路径 */
	public String filepathandName;
	/** 所在目录 */
	public String filePath;
	public String dirPath;
	public String fileext;
	public String title;
	/** 文件类型：见 FileScanner.getFileType */
	public int ftype;
	public long credate;
	public long size;
	public String prevpath = "";
	public int flag;
	/** 1 为已选中 */
	public int check;
	public int position;
	public Bitmap bitmap;
}
