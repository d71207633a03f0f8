/*
 * Wraps two HTTP GET calls to the location service. One reports the device's coordinates. The
 * other asks for nearby users filtered by sex, with a page size of 200, and parses the JSON reply
 * into a UserBaseLocationBean. Both need a non-null Context, which HttpClient.get receives, and
 * return a plain failure value when it is missing.
 */
package com.solrano.message.location.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.location.bean.UserBaseLocationBean;
import com.solrano.message.util.StringUtils;

public class LocationApi {
	private Context context = null;

	public LocationApi(Context context) {
		this.context = context;
	}

	/**
	 * @param longitude 经度<br/>
	 * @param latitude 纬度<br/>
	 * @param sex 性别
	 */
	public UserBaseLocationBean fetchNearbyUsers(String longitude,
			String latitude, String sex) {
		// Without a context no request is made and callers get null, the same result as an empty
		// or unparseable reply.
		if (context == null) {
			// context is null! skip!
			return null;
		}
		String params = "";
		params = "lng=" + longitude + "&lat=" + latitude + "&sex=" + sex
				+ "&pagesize=200";
		HttpClient http = HttpClient.get(context,
				"http://login.locator.example/location/userlist.aspx", params);
		// A positive errorCode means the request failed. The caller gets a bean whose list is null
		// and whose msg holds the error text, so it can tell a network failure apart from a null
		// result.
		if (http.errorCode > 0) {// 请求异常
			UserBaseLocationBean noIntnet = new UserBaseLocationBean();
			noIntnet.msg = http.errorMessage;
			return noIntnet;
		}
		String text = StreamUtils.readText(http.stream);
		UserBaseLocationBean location = null;
		// An empty body or any parse exception leaves location null; the exception is only logged.
		if (!StringUtils.isEmpty(text)) {
			try {
				location = new Gson().fromJson(text,
						UserBaseLocationBean.class);
			} catch (JsonSyntaxException jsone) {
				jsone.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return location;
	}

	/**
	 * @param longitude 经度<br/>
	 * @param latitude 纬度
	 * 
	 * @return true = 成功；false = 失败
	 */
	public boolean uploadLocation(String longitude, String latitude) {
		if (context == null) {
			return false;
		}
		String params = "lng=" + longitude + "&lat=" + latitude;
		HttpClient http = HttpClient
				.get(context, "http://login.locator.example/location/add.aspx", params);
		// Success is judged only by errorCode being zero; the response body is never read.
		if (http.errorCode == 0) {// 请求成功
			return true;
		}
		return false;
	}
}
