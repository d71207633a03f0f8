/*
 * Exposes the inherited bitmap fetch as fetchData, which ResultParser.loadBitmap calls.
 */
package com.solrano.wallpaper.information.lxtc.net.request;

import com.solrano.wallpaper.information.framework.http.HttpResult;

public class WallpaperRequest extends HttpRequestBase{

	public HttpResult fetchData(String url) {
		return fetchBitmap(url);
	}

}
