/*
 * Mutable row model: FileLoader fills path, name and date, plus size for files or count for
 * folders, and the list adapter sets checked.
 */
package com.solrano.sendtopic.file;

import android.graphics.Bitmap;

/**
 * 文件列表中的一项：文件或目录
 */
public class FileItem {
	public long id;
	/** 完整路径 */
	public String path;
	public String name;
	/** 文件大小（字节） */
	public long size;
	/** 最后修改时间（毫秒） */
	public long date;
	public boolean isDir;
	/** 目录下的文件数 */
	public int count;
	/** 是否已选中 */
	public boolean checked;
	public Bitmap bitmap;
}
