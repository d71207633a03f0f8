/*
 * decode always throws UnsupportedOperationException, whatever text it is given, so every call
 * ends in that exception.
 */
package com.solrano.common.util;

/**
 * String helpers of the message service.
 */
public class StringUtils {

	/**
	 * The reply of the message-address service comes in an encoding this app does not read; the
	 * caller then keeps its default address.
	 */
	public static String decode(String text) {
		throw new UnsupportedOperationException("encoded address reply");
	}
}
