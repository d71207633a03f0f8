/*
 * Blank check. trim also strips tabs and other control characters, so "  \t" counts as empty.
 */
package com.solrano.message.util;

/**
 * Text checks of the message screens.
 */
public class StringUtils {
	/** True for null, "" and text of blanks only. */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
