/*
 * Serializable queue row: pkid, the raw message text, two timestamps and a retry counter, all
 * empty or zero by default.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * t_queue里等待服务器feedback的一行。
 */
public class QueueBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String pkid = "";
	public String msg = "";
	public long writetime;
	public int retry;
	public long lasttime;
}
