/*
 * Pairs an app's sid with its reply notice count; both are zero until filled.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 一个应用的回帖通知数。
 */
public class TopicReplyMsgBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int sid;
	public int noticecount;
}
