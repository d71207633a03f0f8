package com.solrano.sjgslib.bean;

import java.io.Serializable;

/** 回贴附件*/
public class TopicAttachmentBean implements Serializable
{
	private static final long serialVersionUID = -4191907169026070392L;
	public int id;//			N/A			编号
	public int draftid;//		N/A			草稿编号
	public int exrid;//			N/A			相关编号
	public String  title="" ;//String(50)	附件标题
	public String  httpurl="" ;//String(200)	url地址
	public long addtime;//		N/A			上传时间
	public long  filesize;//		N/A			文件大小
	public long uploadsize;//	N/A			已上传文件大小
	public String  httpprevurl="" ;//String(200)	url预览图片地址
	public String localurl;
	/**
	 * status 0 normal, 1 uploading, 2 upload failed; uploadsize against filesize gives progress.
	 */
	public int status;//			N/A			0:正常1:上传中2:上传失败
	public String exfiletype="";//Striing		N/A				附件类型(zip,rar...)
	public int isshow=0;//				N/A                 是否显示附件信息
	public int recordTime=0;//           N/A         audio            语音时间设置
}
