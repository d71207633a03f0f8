/*
 * One push rule for userid; pushsender and flag are stored as plain ints, and nick is kept for
 * display.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;

/**
 * 对某个发送者的推送设置（t_push_setting的一行）。
 */
public class PushSettingBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int rid;
	public int userid;
	public int pushsender;// 1系统，2评论，3引用
	public int flag;// 0接收，1不接收
	public String nick = "";
}
