/*
 * The minimal message form, holding only sender, room, text and addition; ChatroomMsgBeanAttach
 * repeats these fields and adds display and transfer state.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 聊天室消息在socket上传送的内容。
 */
public class ChatroomMsgBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int userid;
	public int roomid;
	public String content = "";
	public String addition = "";// 发送时的毫秒时间，用来配对回显
}
