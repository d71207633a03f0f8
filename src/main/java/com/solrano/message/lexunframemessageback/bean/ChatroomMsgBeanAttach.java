/*
 * Extends the plain room message with the sender's display data, media details and local upload
 * and send progress. itemno is a boxed Long starting at 0L, so unboxing it before a row number is
 * assigned gives 0 rather than throwing. msgtype and msgtype2 both start at 1.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 聊天室消息连同本地附件信息（t_chatroom_msg的一行）。
 */
public class ChatroomMsgBeanAttach implements Serializable {
	private static final long serialVersionUID = 1L;

	public Long itemno = 0L;// 本地行号
	public int rid;
	public int roomid;
	public int userid;
	public String nick = "";
	public String userface = "";
	public String content = "";
	public String addition = "";
	public long writetime;
	public int msgtype = 1;
	public int msgtype2 = 1;
	public int mtype;
	public String fileext = "";
	public int filesize;
	public int voicelength;
	public int totalsec;
	public String localpath = "";
	public int uploadsize;
	public int uploadstate;
	public int sendstate;
	public String chataward = "";
}
