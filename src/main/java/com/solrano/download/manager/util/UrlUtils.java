/*
 * Derives a local file name from a download URL and classifies how a URL uses its query mark.
 * getFileName decodes the URL, takes the name from an fsname, fn or fin parameter or else from the
 * last path segment, trims it to a bare segment, and calls appendExtension when the name has no
 * dot. Any failure or unusable name falls back to the current time in milliseconds.
 */
package com.solrano.download.manager.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtils {

	/**
	 * 给文件添加正确的扩展名
	 * */
	public static String appendExtension(String fileName, String url) {
		// Matching is by substring in order, so the first listed type wins; ".c" counts only when it
		// ends the URL or comes right before its query or fragment, and ".rm" wins over ".rmvb"
		// because ".c" and ".rm" are checked earlier in that chain.
		String urlLower = url.toLowerCase();
		if (urlLower.contains(".apk")) {
			fileName = fileName + ".apk";
		} else if (urlLower.contains(".jpg")) {
			fileName = fileName + ".jpg";
		} else if (urlLower.contains(".png")) {
			fileName = fileName + ".png";
		} else if (urlLower.contains(".gif")) {
			fileName = fileName + ".gif";
		} else if (urlLower.contains(".jpeg")) {
			fileName = fileName + ".jpeg";
		} else if (urlLower.contains(".mp3")) {
			fileName = fileName + ".mp3";
		} else if (urlLower.contains(".mp4")) {
			fileName = fileName + ".mp4";
		} else if (urlLower.contains(".wma")) {
			fileName = fileName + ".wma";
		} else if (urlLower.contains(".bmp")) {
			fileName = fileName + ".bmp";
		} else if (urlLower.contains(".zip")) {
			fileName = fileName + ".zip";
		} else if (urlLower.contains(".rar")) {
			fileName = fileName + ".rar";
		} else if (urlLower.contains(".iso")) {
			fileName = fileName + ".iso";
		} else if (urlLower.contains(".txt")) {
			fileName = fileName + ".txt";
		} else if (urlLower.contains(".tar")) {
			fileName = fileName + ".tar";
		} else if (urlLower.contains(".xml")) {
			fileName = fileName + ".xml";
		} else if (urlLower.contains(".java")) {
			fileName = fileName + ".java";
		} else if (urlLower.matches(".*\\.c([?#&].*)?")) {
			fileName = fileName + ".c";
		}else if (urlLower.contains(".rmvb")) {
			fileName = fileName + ".rmvb";
		}else if (urlLower.contains(".rm")) {
			fileName = fileName + ".rm";
		}else if (urlLower.contains(".rmvb")) {
			fileName = fileName + ".rmvb";
		}else if (urlLower.contains(".rmvb")) {
			fileName = fileName + ".rmvb";
		}else if (urlLower.contains(".flv")) {
			fileName = fileName + ".flv";
		}else if (urlLower.contains(".avi")) {
			fileName = fileName + ".avi";
		}
		else {
			// Fallback takes everything after the last dot in the whole URL when no path separator
			// follows it, which may include query text.
			int i = urlLower.lastIndexOf(".");
			if (i != -1 && urlLower.indexOf('/', i) == -1) {
				fileName = fileName + urlLower.substring(i);
			}
		}
		return fileName;
	}

	public static boolean isBlank(String str) {
		// Null, empty and whitespace-only strings all count as blank.
		return (str == null || str.equals("") || str.trim().length() == 0);
	}

	/**
	 * 获取url里面的文件名
	 * */
	public static String getFileName(String url) {
		String name = "";
		try {
			// 解码
			name = URLDecoder.decode(url, "UTF-8");
			if (name.contains("&fsname=")) {
				// The value starts right after the marker, whose length is 8; for
				// "...&fn=a.mp3&x=1" the fn branch gives "a.mp3&x=1", and the '&' cut below leaves
				// "a.mp3".
				name = name.substring(name.indexOf("&fsname=") + 8);
			} else if (name.contains("&fn=")) {
				name = name.substring(name.indexOf("&fn=") + 4);
			} else if (name.contains("&fin=")) {
				name = name.substring(name.indexOf("&fin=") + 5);
			} else {
				int i = name.indexOf("?");
				if (i != -1) {
					name = name.substring(0, i);
				}
				i = name.lastIndexOf("/");
				if (i > "http://".length() - 1) {
					name = name.substring(i + 1);
				} else {
					name = System.currentTimeMillis() + "";
				}
			}
			if (name.contains("&")) {
				name = name.substring(0, name.indexOf("&"));
			}
			// A parameter value such as "../x/y.zip" is reduced to "y.zip".
			name = lastPathSegment(name);
			// An extension is added only when the name has no dot anywhere.
			if (name.lastIndexOf(".") == -1) {
				name = appendExtension(name, url);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// The fallback is the current millisecond count plus whatever extension the URL
			// yields.
			name = appendExtension(System.currentTimeMillis() + "", url);
		} catch (Exception e2) {
			e2.printStackTrace();
			name = appendExtension(System.currentTimeMillis() + "", url);
		}
		return name;
	}

	private static String lastPathSegment(String name) {
		int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		if (i != -1) {
			name = name.substring(i + 1);
		}
		// A bare "." or ".." is never used as a name.
		if (name.equals(".") || name.equals("..")) {
			name = System.currentTimeMillis() + "";
		}
		return name;
	}

	public static boolean hasExtension(String fileName) {
		// A dot anywhere counts, including a leading or trailing one.
		return fileName.lastIndexOf(".") != -1;
	}

	/***
	 * url 的查询符">?",询问参数传递<">=",得到url的状态
	 **/
	public static int getQueryState(String url) {
		// Results are -2 for a blank URL, -1 with no '?', 0 when the last '?' ends the URL, and 1
		// when text follows it; "a?b?" gives 0.
		int state = -1;
		if (!isBlank(url)) {
			int index = url.lastIndexOf("?");
			if (index != -1) {
				if (index == url.length() - 1) {
					state = 0;
				} else {
					state = 1;
				}
			}
		} else {
			// blank url
			state = -2;
		}
		return state;
	}

}
