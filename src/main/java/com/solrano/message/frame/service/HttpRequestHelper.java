/*
 * Sends GET requests to a fixed base URL and turns the response body into a typed JSON bean. fetch
 * calls request, which adds a Screenwidth parameter and copies the client's error flags and body
 * text into a CResult. parseResult then either writes an error message into the caller's bean or
 * parses the body into a new object of the same class. A result field of 0 marks failure
 * throughout.
 */
package com.solrano.message.frame.service;

import com.solrano.common.bean.CResult;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.JsonUtils;
import com.solrano.common.util.StreamUtils;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;

import java.io.IOException;

/**
 * Http请求帮助类
 */
public class HttpRequestHelper {
	public static String BASE_URL = "http://comservice.example/";

	/**
	 * Always 50, so every request carries Screenwidth=50.
	 */
	public static int getScreenWidth() {
		return 50;
	}

	private static CResult request(String url, String params, final String method) {
		url = BASE_URL + url;// 增加url地址前缀
		int screenWidth = getScreenWidth();
		// With params "step=1&cid=0" the sent string becomes "step=1&cid=0&Screenwidth=50". Empty
		// params become just "Screenwidth=50".
		if (params.length() >= 1) {
			params += "&Screenwidth=" + screenWidth;
		} else {
			params = "Screenwidth=" + screenWidth;
		}
		HttpClient client;
		if (method == "get") {
			client = HttpClient.get(null, url, params);
		} else {
			client = HttpClient.post(null, url, params);
		}
		CResult result = new CResult();
		result.mIsError = client.error;
		result.mHaveNet = client.networkAvailable;
		result.mErrorMsg = client.errorMessage;
		if (!result.mIsError) {// 获取数据成功
			// The body is read only when the client reported no error. After an error, mResultJson
			// is never set here.
			String text = StreamUtils.readText(client.stream);
			try {
				client.stream.close();
			} catch (IOException e) {
				e.printStackTrace();
				LogUtil.log("httpReqCResult error:" + e.toString());
			}
			if (text != null && text.length() > 0) {
				result.mResultJson = text;
			} else {
				result.mResultJson = "";
			}
		}
		return result;

	}

	/**
	 * 构建的服务器数据status为1被视为返回正常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends BaseJsonBean> T parseResult(CResult result, T json) {
		if (json == null) {
			return null;
		} else if (result == null) {
			json.msg = "抱歉,暂未获取任何数据.";
			json.result = 0;
			return json;
		} else if (result.mIsError) {
			json.msg = result.mResultmsg;
			json.result = 0;
			return json;
		} else {
			String temp = result.mResultJson;
			if (temp != null && temp.length() > 0) {
				// Parsing builds a new object of the caller's runtime class, so on success the
				// bean passed in is not the one returned.
				BaseJsonBean tempJsonBean = JsonUtils.fromJson(temp, json.getClass());
				if (tempJsonBean == null) {// 解析json错误
					// This null reaches fetch with mIsError false, so fetch returns it as is. This
					// is why callers such as ChosenDataSync check the bean for null.
					return null;
				} else {
					// 已经保证了json的状态码时正确的，如果json中的状态码错误，而且错误消息为空，则将错误码改为1，表示返回正确的；
					if (tempJsonBean.result == 0 && tempJsonBean.msg.length() <= 0) {
						tempJsonBean.result = 1;
					}
					return (T) tempJsonBean;
				}
			} else {
				json.msg = "抱歉,暂未获取任何数据.";
				json.result = 0;
				return json;
			}
		}
	}

	/****
	 * 加载json对象
	 * 
	 * @param url
	 *            数据请求地址
	 * @param params
	 *            参数字串
	 * @param json
	 *            json对象
	 */
	public static <T extends BaseJsonBean> T fetch(final String url, final String params,
			final T json) {
		CResult result = request(url, params, "get");
		T json2 = parseResult(result, json);
		// On a transport error, the message written by parseResult is replaced with the client's
		// errorMessage and result is forced to 0.
		if (result.mIsError) {// 网络错误
			json2.result = 0;
			json2.msg = result.mErrorMsg;
		}

		return json2;
	}

}
