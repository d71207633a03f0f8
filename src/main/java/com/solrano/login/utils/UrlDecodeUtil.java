/*
 * Wraps URL decoding so that a null input becomes an empty string.
 */
package com.solrano.login.utils;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.UUID;

/**
 * 解码工具类
 */
public class UrlDecodeUtil implements Serializable {

	private static final long serialVersionUID = -7584258937152369574L;

	@SuppressWarnings("unused")
	private static final String instanceId = UUID.randomUUID().toString();

	/**
	 * url解码
	 */
	public static String decode(String source) {
		if (source == null) {
			return "";
		} else {
			// The one-argument form uses the platform default charset, turns + into a space and
			// throws IllegalArgumentException on a malformed % sequence.
			return URLDecoder.decode(source);
		}
	}
}
