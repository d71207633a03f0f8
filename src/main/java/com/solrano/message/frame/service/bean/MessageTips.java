/*
 * Serializable carrier of one hint string for the UI, empty by default.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * 给界面的提示。
 */
public class MessageTips implements Serializable {
	private static final long serialVersionUID = 1L;

	public String tips = "";
}
