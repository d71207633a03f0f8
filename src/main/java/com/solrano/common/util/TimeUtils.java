/*
 * Formats the current moment in the device's time zone. A new SimpleDateFormat is made on each
 * call, so no instance of that non-thread-safe class is shared, and Locale.CHINA fixes the digits.
 */
package com.solrano.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	/** now, as yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/** now, in milliseconds since 1970 */
	public static String getTimestamp() {
		return String.valueOf(System.currentTimeMillis());
	}
}
