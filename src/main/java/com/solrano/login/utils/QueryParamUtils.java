/*
 * Finds the value of one key in a query string or a URL, returning an empty string whenever the
 * key or its value is missing.
 */
package com.solrano.login.utils;

public class QueryParamUtils {

	/**
	 * 根据参数串和键获取参数值
	 */
	public static String getParamValue(String param, String key) {

		if (param == null || key == null || param.length() <= 0
				|| key.length() <= 0) {
			return "";
		}

		// Decoding happens before the search, so an encoded & or = inside a value acts as a
		// separator.
		String jsonParam = UrlDecodeUtil.decode(param);

		int index = jsonParam.indexOf(key);
		// A match counts only at the start or after & or ?, and only when = follows, so matches
		// inside other keys or values are skipped; for a=1&ba=2&b=3 and key b, the match in ba is
		// passed over and 3 is returned.
		while (index != -1
				&& ((index > 0 && jsonParam.charAt(index - 1) != '&' && jsonParam.charAt(index - 1) != '?')
						|| !jsonParam.startsWith("=", index + key.length()))) {
			index = jsonParam.indexOf(key, index + 1);
		}

		if (-1 == index) {
			return "";
		}

		// A key whose = is the last character, such as b=, returns an empty string.
		if (index >= jsonParam.length() - key.length() - 1) {
			return "";
		}

		jsonParam = jsonParam.substring(index + key.length());

		int start = jsonParam.indexOf("=");
		if (0 != start) {
			return getParamValue(jsonParam, key);
		}

		jsonParam = jsonParam.substring(1);

		int end = jsonParam.indexOf("&");

		if (-1 == end) {
			return jsonParam.trim();
		}
		return jsonParam.substring(0, end);
	}

	/**
	 * 根据URL和键获取参数
	 */
	public static String getUrlParam(String url, String key) {
		String param = null;
		int index = url.indexOf("?");
		if (-1 == index) {
			return "";
		}
		if (index >= url.length() - 1) {
			return "";
		}

		param = url.substring(index + 1);
		return getParamValue(param, key);
	}
}
