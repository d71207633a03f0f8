/*
 * Turns text into an int or a long with a fallback value, and turns byte counts into short size
 * labels. Both parse paths check the text with RegexUtils.isInteger before the JDK parser sees it,
 * so the default comes back for text the regex rejects and also for digits outside the type's
 * range. formatSize picks the largest 1024-based unit the count reaches and passes it to one of
 * three private formatters that share one two-decimal pattern.
 */
package com.app.common.util;

import java.text.DecimalFormat;

/**
 * Describle: 基础工具类
 *
 */
public class NumberUtils {
    /**
     * Returns 0 when the text is not a plain signed integer, so 0 cannot be told apart from a
     * parse failure.
     */
    public static int parseInt(String str) {
        return parseIntOrDefault(str, 0);
    }

    /**
     * Keeps def unless both the regex check and Integer.parseInt accept the text; "2147483648"
     * passes the regex but overflows int, so def comes back without any log.
     */
    public static int parseIntOrDefault(String str, int def) {
        int result = def;
        // The regex gate rejects spaces and decimals; digits beyond int range still pass it and
        // fall to the catch.
        if (RegexUtils.isInteger(str)) {
            try {
                result = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                // Ignore
            }
        }
        return result;
    }

    public static long parseLong(String str) {
        return parseLongOrDefault(str, 0L);
    }

    /**
     * Same as parseIntOrDefault but for long; an out-of-range value logs a stack trace and returns
     * def.
     */
    public static long parseLongOrDefault(String str, long def) {
        long result = def;
        if (RegexUtils.isInteger(str)) {
            try {
                result = Long.parseLong(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Thresholds are powers of 1024, e.g. 1536 gives "1.50KB" and 500 gives "500B".
     */
    public static String formatSize(long size) {
       // Each threshold is an int product that still fits in int, and it is widened to long for
       // the compare; 5242880 is at least 1048576 but below 1073741824, so it goes to formatMb and
       // gives "5.00MB".
       if(size >= 1024 * 1024 * 1024) {
           return formatGb(size);
       } else if(size >= 1024 * 1024) {
           return formatMb(size);
       } else if (size >= 1024) {
           return formatKb(size);
       } else {
           return size +"B";
       }
    }

    private static String formatKb(long size) {
        // DecimalFormat "0.00" always keeps two decimals, so 2048 gives "2.00KB".
        String formatSize = String.valueOf(new DecimalFormat("0.00").format(size / 1024.0));
        return new StringBuilder(formatSize).append("KB").toString();
    }

    private static String formatMb(long size) {
        String formatSize = String.valueOf(new DecimalFormat("0.00").format(size / (1024.0 * 1024.0)));
        return new StringBuilder(formatSize).append("MB").toString();
    }

    private static  String formatGb(long size) {
        String formatSize = String.valueOf(new DecimalFormat("0.00").format(size / (1024.0 * 1024.0 * 1024.0)));
        return new StringBuilder(formatSize).append("GB").toString();
    }

}
