/*
 * Helpers for working out the letter a nickname is indexed under, and for testing whether text is
 * empty.
 */
package com.solrano.message.friendlib.util;

import android.annotation.SuppressLint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 获取昵称首字母
     */
    @SuppressLint("DefaultLocale")
    public static String getInitial(String nick) {
        String initial;
        if (nick == null) {
            initial = "#";
        } else {
            if (nick.trim().length() == 0) {
                initial = "#";
            } else {
                // Uses the first non-space character. Only ASCII letters count: " bob" gives "B",
                // while "李", "3" or a blank nick give "#".
                char start = nick.trim().substring(0, 1).charAt(0);
                Pattern pattern = Pattern.compile("^[A-Za-z]+$");
                Matcher matcher = pattern.matcher(start + "");
                if (matcher.matches()) {
                    initial = ((start + "").toUpperCase());
                } else {
                    initial = "#";
                }
            }
        }
        return initial;
    }
    
    public static boolean isEmpty(CharSequence text) {
        // Whitespace-only text has a nonzero length, so it is not empty here.
        return text == null || text.length() == 0;
    }

}
