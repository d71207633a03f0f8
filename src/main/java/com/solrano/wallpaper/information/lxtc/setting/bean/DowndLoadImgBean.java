/*
 * Serializable record describing one image download: its source URL, the local path and folder
 * kind it is saved to, whether it becomes the wallpaper, and byte counters for progress.
 */
package com.solrano.wallpaper.information.lxtc.setting.bean;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class DowndLoadImgBean implements Serializable {

	private static final long serialVersionUID = 6579987263330691053L;

	//========下载类性  1：id方式  2直接下载
	public int downdloadType=1;
	// 数据类存在 1 是缓存文件夹 2.是sd卡文件夹 3是壁纸文件夹
	public int type = 1;
	// 图片url
	public String url = "";
	// 保存本地路径
	public String localPath = "";
	//========== ==是否设置壁纸==//
	public boolean isNeedToWallPaper = false;
	// 图片大小
	public long totalSize;
	// 已下载文件大小
	public long loadedSize;
	//当前保存的file
	public File saveFile;


	public DowndLoadImgBean(int type, boolean isNeedToWallPaper, String url,
							String localPath) {
		super();
		this.type = type;
		this.isNeedToWallPaper = isNeedToWallPaper;
		this.url = url;
		this.localPath = localPath;
		// saveFile is built only from a non-empty localPath, so with a null or empty path it stays
		// null.
		if(!TextUtils.isEmpty(this.localPath)){
			saveFile=new File(this.localPath);
		}
	}

	
	
}
