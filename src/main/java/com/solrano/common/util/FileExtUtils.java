package com.solrano.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FileExtUtils {
    public static String generateId() {
        // The 24-hour time to the millisecond, then a random number below 1000 for ids made in
        // the same millisecond.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStr = sdf.format(new Date());
        return timeStr + ((int) (Math.random() * 1000));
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
