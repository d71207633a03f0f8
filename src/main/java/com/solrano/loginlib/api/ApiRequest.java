/*
 * Base of the account requests. Subclasses build form text with encode and call post with the
 * reply type. post checks HttpClient's error code first, then parses the stream with Gson, and
 * fills a fresh bean when either step fails.
 */
package com.solrano.loginlib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.util.StreamUtils;

/**
 * Posts to the login server (with the common parameters and the lxt token HttpClient adds) and
 * reads the JSON reply. Never returns null: a failed request or an unreadable reply gives a bean
 * whose errortype and msg say so.
 */
class ApiRequest {
	/** the login server that every account request goes to */
	static final String SERVER = "http://login.example/";

	protected final Context context;

	ApiRequest(Context context) {
		this.context = context;
	}

	static String encode(String value) {
		// null is sent as an empty value, so the field still appears as "name=" in the form.
		return HttpClient.urlEncode(value == null ? "" : value);
	}

	<T extends BaseJsonBean> T post(String path, String params, Class<T> type) {
		HttpClient client = HttpClient.post(context, SERVER + path, params);
		T bean = null;
		// A transport error keeps HttpClient's own code and message. Only a reply that arrived but
		// could not be parsed gets 101.
		if (client.errorCode > 0) {
			bean = newBean(type);
			bean.errortype = client.errorCode;
			bean.msg = client.errorMessage;
			return bean;
		}
		try {
			// Parse errors are dropped here; the null check below turns them into the 101 bean.
			bean = new Gson().fromJson(StreamUtils.readText(client.stream), type);
		} catch (Exception e) {
		}
		if (bean == null) {
			bean = newBean(type);
			bean.errortype = 101;
			bean.msg = "请求数据失败！";
		}
		return bean;
	}

	private static <T> T newBean(Class<T> type) {
		try {
			// Reply types need an accessible no-argument constructor, or every failure path throws
			// IllegalArgumentException.
			return type.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
