/*
 * Serializable holder for the handshake text; message is empty until set.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * 握手包PLUS的内容。
 */
public class MessagePlus implements Serializable {
	private static final long serialVersionUID = 1L;

	public String message = "";
}
