/*
 * Parses and formats date strings with SimpleDateFormat patterns; convertDate chains parseDate and
 * formatDate and falls back to the input string on failure.
 */
package com.solrano.lexunlottery.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String convertDate(String date, String format1, String format2) {

		// Starting from the input means any parse or format failure returns the original text.
		String result = date;
		try {

			Date tmpDate = DateUtil.parseDate(date, format1);

			result = DateUtil.formatDate(tmpDate, format2);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String formatDate(Date date, String format) {

		// A new formatter is built on each call, using the default locale and time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		return dateFormat.format(date);
	}

	public static Date parseDate(String date, String format) {

		SimpleDateFormat dateFormat = new SimpleDateFormat(format);

		// Parsing with a ParsePosition returns null on failure instead of throwing, and formatDate
		// then throws on that null, which convertDate catches.
		return dateFormat.parse(date, new ParsePosition(0));
	}

}
