/*
 * Holds one file's upload state: what is sent, the server ids and paths, progress and speed
 * counters, a stop flag and the threads working on it.
 */
package com.solrano.socketuploadfile.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <br/>
 * 上传文件项
 */
public class UploadItem {
	/**
	 * 文件
	 */
	public File file;
	/**
	 * 上传key
	 */
	public String key;
	/**
	 * 上传标题
	 */
	public String title;
	/**
	 * 文件在本地的地址
	 */
	public String localpath;
	
	/**
	 * 文件在服务器上的id
	 */
	public String sourceid;
	/**
	 * 附件类型
	 */
	public int sid;
	/**
	 * 用户id
	 */
	public int userid;
	
	/**
	 * 上传失败上传次数
	 */
	public int exrid;
	/**
	 * Both full constructors start this as an empty list; the no-argument constructor leaves it
	 * null.
	 */
	public List<Thread> threadList;
	public long uploadsize;
	
	public long speed;
	
	/**
	 * 是否取消上传
	 */
	public boolean isstop;
	
	/**
	 * 上次时间
	 */
	public long uTime;
	/**
	 * 新的时间
	 */
	public long nTime;
	/**
	 * 上次大小
	 * 
	 */
	public long uUpLoadsize;
	
	
	/**
	 * 本地文件名称路径
	 */
	public String prevpath = "";
	/**
	 * 服务器文件名称路径
	 */
	public String actpath ="";
	/**
	 * 文件大小
	 */
	public long filesize;
	
	/**
	 * 开始时间
	 */
	public long starttime = System.currentTimeMillis();
	
	/**
	 * 结束时间
	 */
	public long endtime;
	

	
	
	
	
	/**
	 * Leaves sourceid null and filesize 0; starttime is taken when the object is built.
	 */
	public UploadItem(File file, String title,String key,String localpath,int sid,int userid) {
		super();
		this.file = file;
		this.key = key;
		this.title = title;
		this.localpath = localpath;
		this.sid = sid;
		this.userid = userid;
		threadList = new ArrayList<Thread>();
	}
	/**
	 * Like the first constructor, but also sets sourceid and filesize.
	 */
	public UploadItem(File file,String title, String key, String localpath,String sourceid,int sid,int userid,long filesize) {
		super();
		this.file = file;
		this.key = key;
		this.title = title;
		this.localpath = localpath;
		this.sourceid = sourceid;
		this.sid = sid;
		this.userid = userid;
		this.filesize = filesize;
		threadList = new ArrayList<Thread>();
	}

	public UploadItem() {
		super();
	}
	
}
