/*
 * Regex helpers that compile their pattern on every call.
 */
package com.app.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    public static boolean isInteger(String input){
        // The anchors require the whole input to be an optional sign followed by digits, so "-12"
        // passes, but "1.5", "" and " 3" fail, with no range check.
        Matcher mer = Pattern.compile("^[\\+\\-]?\\d+$").matcher(input);
        return mer.find();
    }

    /** the first match of regex in input, or "" */
    public static String find(String input, String regex) {
        Matcher m = Pattern.compile(regex).matcher(input);
        return m.find() ? m.group() : "";
    }
}
