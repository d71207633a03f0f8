/*
 * A public-field bean with no logic; part holds CPart entries, each a CPartHead extended with its
 * file id and done flags.
 */
package com.solrano.socketuploadfile.bean;

import java.util.List;

/**
 * 服务器对 allmessage 和 onefilefinish 的回复：文件已上传的字节数和待上传的分区，
 * 或者整个文件完成时的服务器地址
 */
public class CMessage {
	/** 文件资源id */
	public String sourceid;
	/** 服务器已收到的字节数 */
	public long uploadsize;
	/** 1 表示整个文件已上传完成 */
	public int isallok;
	public String prevpath;
	public String actpath;
	public int exrid;
	/** 还需上传的分区 */
	public List<CPart> part;
}
