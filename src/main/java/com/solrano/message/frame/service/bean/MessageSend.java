/*
 * Serializable outgoing message. Under the rnd rule, receiver 12 with msgrid 5 gives "1200000005";
 * the fields start empty or 0.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * MESSAGE命令的内容。rnd = receiverid * 100000000 + msgrid。
 */
public class MessageSend implements Serializable {
	private static final long serialVersionUID = 1L;

	public String message = "";
	public int receiverid;
	public int senderid;
	public Long msgrid = 0L;
	public String rnd = "";
	public int groupid;
}
