/*
 * Lenient text-to-int parsing.
 */
package com.solrano.login.utils;

public class NumberUtil {

	/**
	 * 0 for null or text that is not a whole number.
	 */
	public static int toInt(String text) {
		try {
			// " 42 " gives 42. Text such as "4.2", or a number too large for an int, gives 0.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
