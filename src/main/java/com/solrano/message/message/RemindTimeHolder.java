/*
 * Plain holder for an hour and a minute, tied to the MessageRemindTimeSetAct given at
 * construction.
 */
package com.solrano.message.message;

public class RemindTimeHolder {
	/**
	 * Description: activity
	 */
	final MessageRemindTimeSetAct activity;
	/**
	 * 小时
	 */
	int hour;

	/**
	 * 分钟
	 */
	int minute;

	public RemindTimeHolder(MessageRemindTimeSetAct activity) {
		this.activity = activity;
	}
}
