/*
 * Splits a url into the part before the query, stored under the key "head", and its query pairs. A
 * null url gives an empty map.
 */
package com.solrano.phoneacespecial.util;

import java.util.HashMap;
import java.util.Map;

/**
 * url解析类
 * 
 */
public class UrlParser {
	/**处理地址及其参数
	 * @param url
	 * @return
	 */
	public static Map<String, String> parseParams(String url) {
		Map<String, String> params = new HashMap<String, String>();
		if (url != null) {
			// Only the text between the first and second '?' is parsed as the query.
			String[] urlParts = url.split("\\?");
			params.put("head", urlParts[0]);
			if (urlParts.length > 1) {
				String[] pairs = urlParts[1].split("\\&");
				for (int i = 0; i < pairs.length; i++) {
					String[] keyValue = pairs[i].split("\\=");
					// Pairs without a value are dropped and extra '=' parts are ignored, so
					// "x=1&y=&z=2=3" gives x "1" and z "2". Later duplicates overwrite earlier
					// ones, and nothing is URL-decoded.
					if (keyValue.length >= 2) {
						params.put(keyValue[0], keyValue[1]);
					}
				}
			}
		}
		return params;
	}

	/**地址是否为空
	 * @param url
	 * @return
	 */
	public static boolean isEmpty(String url) {
		// A null, empty or whitespace-only url counts as empty.
		if (url == null || url.equals("") || url.trim().length() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
