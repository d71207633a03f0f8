/*
 * Parses decimal ints and returns a default instead of throwing; parseInt and parseIntSafe behave
 * the same way.
 */
package com.solrano.common.util;

import com.app.common.util.RegexUtils;

public class ParseUtils {
	public static int parseInt(String s) {
		return parseInt(s, 0);
	}
	
	public static int parseInt(String s, int defValue) {
		int k = defValue;
		if (RegexUtils.isInteger(s)) {
			try {
				// Integer.parseInt still throws for digits beyond int range, such as 3000000000,
				// and the default is then kept.
				k = Integer.parseInt(s);
			} catch (NumberFormatException e) {

			}
		}
		return k;
	}
	
	public static int parseIntSafe(String s, int defaultValue) {
		int k = defaultValue;
		if (RegexUtils.isInteger(s)) {
			try {
				k = Integer.parseInt(s);
			} catch (NumberFormatException e) {

			}
		}
		return k;
	}
}
