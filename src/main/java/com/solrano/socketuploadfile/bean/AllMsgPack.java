/*
 * Plain holder for one upload's description: resource type, data length, device id, file name,
 * title, source id, user id and MD5, set directly or through the full constructor.
 */
package com.solrano.socketuploadfile.bean;

public class AllMsgPack {
	public AllMsgPack(int sid, long content_length, String imei,
			String filename, String title, String sourceid, int userid, String md5) {
		super();
		this.sid = sid;
		this.content_length = content_length;
		this.imei = imei;
		this.filename = filename;
		this.title = title;
		this.sourceid = sourceid;
		this.userid = userid;
		this.md5 = md5;
	}
	public AllMsgPack() {
		super();
	}
	/**
	 * 资源类型
	 */
	public int sid;
	/**
	 * 数据大小
	 */
	public long content_length;
	/**
	 * iemi号码
	 */
	public String imei;
	/**
	 * 文件名
	 */
	public String filename;
	
	/**
	 * 文件标题
	 */
	public String title;
	
	/**
	 * 文件资源id
	 */
	public String sourceid;
	/**
	 * 用户id
	 */
	public int userid;
	/**
	 * 文件md5值
	 */
	public String md5;
	
}
