/*
 * Static helpers for files: readable sizes, percent-decoded names taken from path tails,
 * extensions, timestamp names and an external storage check.
 */
package com.solrano.sendtopic.face;

import android.os.Environment;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

	public static String formatFileSize(long l) {
		String s = "";
		if (l < 1024) {
			s = new StringBuilder(String.valueOf(l)).append("B").toString();
		} else if (l < 1048576) {
			// Rounds to two decimals. For 1536, 1536 / 1024 = 1.5, times 100 rounds to 150, and
			// dividing by 100 gives "1.5K". The M and G branches divide by 1024 once and twice
			// more.
			s = new StringBuilder(String.valueOf(Float.toString((float) Math.round((float) l / 1024f * 100) / 100)))
					.append("K").toString();
		} else if (l < 1073741824) {
			s = new StringBuilder(String.valueOf(Float.toString((float) Math
					.round((float) l / 1024f / 1024f * 100) / 100))).append("M").toString();
		} else {
			s = new StringBuilder(String.valueOf(Float.toString((float) Math.round((float) l / 1024f / 1024f / 1024f
					* 100)
					/ 100))).append("G").toString();
		}
		return s;
	}

	public static String getFileName(String s) {
		// A null input throws here and is swallowed, then decodeUrl returns "" for it.
		try {
			if (s.contains("/"))
				s = s.substring(s.lastIndexOf("/") + 1);
		} catch (Exception e) {
		}
		return decodeUrl(s);
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String generateFileName() {
		String s = new SimpleDateFormat("yyyyMMddhhmmssSSS").format(new Date());
		return new StringBuilder(String.valueOf(s)).append((int) Math.random()).toString();
	}

	public static String getFileExtension(String apkFileName) {
		return extractExtension(apkFileName);
	}

	public static String extractExtension(String s) {
		String extension = "";
		try {
			// With no dot, lastIndexOf gives -1, so the whole string comes back; "readme" stays
			// "readme". A null input yields "" through the catch.
			extension = s.substring(s.lastIndexOf(".") + 1);
		} catch (Exception e) {
		}
		return extension;
	}

	public static String decodeUrl(String s) {
		String decodeUrl = "";
		if (TextUtils.isEmpty(s))
			decodeUrl = "";
		else {
			try {
				// A malformed escape such as a lone "%" throws, and the undecoded input is
				// returned instead.
				decodeUrl = URLDecoder.decode(s);
			} catch (IllegalArgumentException e) {
				decodeUrl = s;
			}
		}
		return decodeUrl;
	}

}
