/*
 * Public-field record of one picture folder: path, short name, preview and counts, plus a Bitmap
 * slot.
 */
package com.solrano.sendtopic.bean;

import android.graphics.Bitmap;

/**
 * 图片目录：t_filemanager_picdir 的一行
 */
public class CPicdir {
	public int dirid;
	public String dirpath;
	public String dirshortname;
	public int newnum;
	/** 目录预览图 (prevpic 列) */
	public String prevpath;
	/** 目录中的图片数 */
	public int nums;
	public Bitmap mbitmap;
}
