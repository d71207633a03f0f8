/*
 * Base class whose two helpers each create a fresh HttpApi per call, one fetching a bitmap result
 * and one sending a request with a parameter map.
 */
package com.solrano.wallpaper.information.lxtc.net.request;

import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.http.HttpApi;
import com.solrano.wallpaper.information.framework.http.HttpResult;

import java.util.HashMap;

public class HttpRequestBase {

	/**
	 * Always performs a bitmap GET.
	 */
	protected HttpResult fetchBitmap(String url) {
		HttpApi httpApi = new HttpApi();
		return httpApi.getBitmap(url);

	}

	protected HttpResult fetchWithParams(String url,
			HashMap<String, String> hashParams) throws AppException {
		HttpApi httpApi = new HttpApi();
		return httpApi.getWithParams(url,hashParams);
	}

}
