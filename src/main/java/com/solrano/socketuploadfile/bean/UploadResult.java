/*
 * A mutable record with public fields and no methods; every field starts at zero or null, so an
 * unset uploadstate of 0 matches none of the listed states.
 */
package com.solrano.socketuploadfile.bean;

/**
 * 上传结果：UploadManager 每次回调给 UploadListener 的状态、进度和服务器返回的地址
 */
public class UploadResult {
	/** 1 上传中，2 成功，3 失败，4 文件不存在，5 发生错误，7 全部完成 */
	public int uploadstate;
	public String msg;
	/** 上传key */
	public String key;
	/** 文件在本地的地址 */
	public String localpath;
	/** 服务器上的预览地址 */
	public String prevpath;
	/** 服务器上的文件地址 */
	public String actpath;
	public int exrid;
	/** 1 表示上传成功 */
	public int isok;
	public long filesize;
	public long uploadsize;
	/** 字节每秒 */
	public long speed;
	/** 已用秒数 */
	public int time;
	public long totalfilesize;
	public long totalspeed;
	public long totaluplaodsize;
}
