/*
 * Serializable read-receipt pair of user ids, both 0 until they are set.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * 已读回执read的内容。
 */
public class MessageRead implements Serializable {
	private static final long serialVersionUID = 1L;

	public int userid;
	public int senderid;
}
