/*
 * A single message as it is kept locally and exchanged with the server, covering text, media
 * details, send state and spare keep fields stored as strings.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 一条私信（t_message的一行）。keep1 本地文件路径，keep2 已传输大小，keep3 传输状态，keep4 语音秒数，keep5 消息类型文本。
 */
public class MessageBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * rid and msgid are boxed Long values starting at 0L, so unboxing them before they are set
	 * gives 0 rather than throwing.
	 */
	public Long rid = 0L;// 本地行号
	public int objuserid;
	public String objusernick = "";
	public int userid;
	public Long msgid = 0L;// 服务器消息id
	public int senderid;
	public int receiverid;
	public String content = "";
	public int havemore;
	public String content2 = "";
	public long writetime;
	public String userface = "";
	public int sendstate;
	public String fileext = "";
	public int filesize;
	public int voicelength;
	public String keep1 = "";
	public String keep2 = "";
	public String keep3 = "";
	public String keep4 = "";
	public String keep5 = "";
	public int groupid;
	public int msgtype = 1;// 1 文本，2 语音，3 图片，4 视频，5 位置，10 文件
}
