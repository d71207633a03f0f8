/*
 * One piece of parsed message text, tagged by type.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 消息文本的一段：1 文字，2 表情图片。
 */
public class MessagePartBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String content = "";
}
