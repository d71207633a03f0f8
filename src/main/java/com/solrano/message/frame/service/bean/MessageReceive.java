/*
 * Serializable incoming message. Its text fields start empty and msgid starts as a boxed 0L, so a
 * fresh instance holds no nulls.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * 服务器推来的message命令的内容。
 */
public class MessageReceive implements Serializable {
	private static final long serialVersionUID = 1L;

	public Long msgid = 0L;
	public int senderid;
	public String sendernick = "";
	public int receiverid;
	public String userface = "";
	public String content = "";
	public String content2 = "";
	public int havemore;
	public long writetime;
	public int groupid;
}
