/*
 * Serializable payload for a delivery confirmation; keyid and message default to empty strings,
 * not null.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * MSGCONFIRM / msgconfirm的内容：keyid 与 state（1 成功，-2 失败，message 为原因）。
 */
public class MessageConfirm implements Serializable {
	private static final long serialVersionUID = 1L;

	public String keyid = "";
	public int state;
	public String message = "";
}
