/*
 * Hashes with MessageDigest and hex-encodes through Encryptor; any failure, null text included, is
 * logged and gives an empty string.
 */
package com.solrano.common.util;

import java.security.MessageDigest;

/**
 * MD5 of a string's UTF-8 bytes, as 32 lowercase hex digits.
 */
public class Md5Utils {
	public static String md5(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return new Encryptor().toHex(md.digest(text.getBytes("UTF-8")));
		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
			return "";
		}
	}
}
