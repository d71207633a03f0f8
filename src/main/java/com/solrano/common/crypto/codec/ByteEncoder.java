/*
 * Maps each byte to two hex digits, high nibble first.
 */
package com.solrano.common.crypto.codec;

/**
 * Writes bytes as lower-case hex text, two characters a byte, safe in a URL or a form.
 */
public class ByteEncoder {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	public static String encode(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// The mask removes sign extension: byte 0xA5 shifts to -6, and & 0xf turns that into
			// 10, the digit a.
			out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
			out[2 * i + 1] = DIGITS[data[i] & 0xf];
		}
		return new String(out);
	}
}
