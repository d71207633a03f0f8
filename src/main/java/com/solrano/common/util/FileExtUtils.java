package com.solrano.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileExtUtils {
    public static String generateId() {
        // hh is the 12-hour clock, so morning and evening times on the same day give the same
        // digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        String timeStr = sdf.format(new Date());
        // (int) Math.random() is always 0, so every id ends in "0".
        return timeStr + ((int) (Math.random()));
    }

    /**
     * 从文件名或URL等地址中获取扩展名
     */
    public static String getExtension(String url) {
        // Null, empty, dot-less or dot-terminated input comes back unchanged, e.g. "a.tar.gz"
        // gives "gz" and "file." gives "file.".
        if (url != null && url.length() > 0) {
            int i = url.lastIndexOf('.');
            if (i > -1 && i < url.length() - 1) {
                url = url.substring(i + 1);
            }
        }
        return url;
    }
}
