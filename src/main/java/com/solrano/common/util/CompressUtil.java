/*
 * Gunzips byte data, optionally Base64 text first, into bytes or a String; read errors are logged
 * rather than thrown.
 */
package com.solrano.common.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public abstract class CompressUtil {

    /**
     * Null or empty input gives an empty string. Otherwise the text is Base64-decoded, gunzipped
     * and decoded with the platform default charset; malformed Base64 throws
     * IllegalArgumentException from Base64.decode.
     */
    public static String decompressBase64(String s) {
        if (s == null || s.length() == 0) {
            return "";
        } else {
            byte[] buf = Base64.decode(s, Base64.DEFAULT);
            byte[] b = decompressBytes(buf);
            return new String(b);
        }
    }

    /**
     * 解压缩一个gz对象
     *
     * @param in 压缩对象的输入流
     * @param out 解压缩后对象的输出流
     */
    public static void gunzip(InputStream in, OutputStream out) {
        // Copies in 1024-byte chunks until read returns -1. The GZIP stream, and with it the
        // input, is closed only on success; out is never closed here.
        GZIPInputStream gunzip;
        try {
            gunzip = new GZIPInputStream(in);
            final int buffSize = 1024;
            byte[] buffer = new byte[buffSize];

            int n;
            while ((n = gunzip.read(buffer, 0, buffSize)) != -1) {
                out.write(buffer, 0, n);
            }

            if (gunzip != null) {
                gunzip.close();
            }
        } catch (IOException e) {
            ConsoleLog.printStackTrace(e);
        }
    }

    public static byte[] decompressBytes(byte[] value) {
        ByteArrayInputStream in = new ByteArrayInputStream(value);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // gunzip catches its own IOExceptions, so non-gzip or truncated input yields an empty or
        // partial array here. The original bytes come back only if an unchecked exception escapes.
        byte[] result = value;
        try {
            CompressUtil.gunzip(in, out);
            result = out.toByteArray();
            if (out != null) {
                out.flush();
                out.close();
            }
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
            ConsoleLog.printStackTrace(e);
        }
        return result;

    }
}
