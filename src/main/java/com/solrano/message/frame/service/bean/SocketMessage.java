/*
 * Serializable socket line. Each new instance draws a fresh random UUID for pkid, while cmd and
 * jsonmessage start empty.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;
import java.util.UUID;

/**
 * socket上的一行：命令、发送者、内容，和服务器用feedback确认的包id。
 */
public class SocketMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String cmd = "";
	public int userid;
	public String jsonmessage = "";
	public String pkid = UUID.randomUUID().toString();
}
