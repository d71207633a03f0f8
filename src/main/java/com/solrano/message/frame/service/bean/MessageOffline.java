/*
 * Serializable holder for the forced-offline notice text, empty by default.
 */
package com.solrano.message.frame.service.bean;

import java.io.Serializable;

/**
 * offline：账号在别处登录而被下线。
 */
public class MessageOffline implements Serializable {
	private static final long serialVersionUID = 1L;

	public String message = "";
}
