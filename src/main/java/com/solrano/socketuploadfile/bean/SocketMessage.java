/*
 * Wraps a command name and JSON text with a send count, a last-send time taken at creation and a
 * random UUID packet id.
 */
package com.solrano.socketuploadfile.bean;

import java.util.UUID;

public class SocketMessage {
	/**
	 * <br/>
	 * 服务器返回的类型
	 */
	public String cmd = "";
	/**
	 * json数据
	 */
	public String jsonmessage = "";
	/**
	 * 已发送次数
	 */
	public int sendtims = 0;
	/**
	 * 数据包最后一次发送时间
	 */
	public long lastsendtime = System.currentTimeMillis();
	
	/**
	 * 数据包id
	 */
	public String pkid = UUID.randomUUID().toString();

	public SocketMessage(String cmd, String jsonmessage) {
		super();
		this.cmd = cmd;
		this.jsonmessage = jsonmessage;
	}

	public SocketMessage(String cmd, String jsonmessage, int sendtims) {
		super();
		this.cmd = cmd;
		this.jsonmessage = jsonmessage;
		this.sendtims = sendtims;
	}

	/**
	 * Here the second argument is the packet id, replacing the random one; in the other two-string
	 * constructor the second argument is the JSON text.
	 */
	public SocketMessage(String cmd, String pkid, String jsonmessage) {
		super();
		this.cmd = cmd;
		this.pkid = pkid;
		this.jsonmessage = jsonmessage;
	}

	public SocketMessage() {
		super();
	}
}
