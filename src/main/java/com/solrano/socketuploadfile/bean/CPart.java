package com.solrano.socketuploadfile.bean;

/**
 * 服务器返回的一个数据分区：分区头加上所属文件和完成标记
 */
public class CPart extends CPartHead {
	/** 文件资源id */
	public String sourceid;
	/** 1 表示该分区已上传完成 */
	public int isok;
	/** 1 表示整个文件已上传完成 */
	public int isallok;
}
