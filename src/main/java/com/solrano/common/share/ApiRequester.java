/*
 * Performs GET requests against relative or absolute API URLs and fills a caller-supplied
 * BaseJsonBean subtype from the JSON reply. fetch calls doRequest, which prefixes relative names
 * with errorUrl, appends a Screenwidth parameter and copies the HttpClient outcome into a CResult.
 * fillBean then maps that result onto a bean, and fetch sets errortype from the bean's result
 * flag.
 */
package com.solrano.common.share;

import com.solrano.common.bean.CResult;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.JsonUtils;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.StreamUtils;

import java.io.IOException;

public class ApiRequester {
	/** 错误报告地址 */
	public static String errorUrl = "http://clienterror.example/";

	/**
	 * Fixed value 50, which doRequest sends as Screenwidth on every request.
	 */
	public static int getScreenWidth() {
		return 50;
	}

	@SuppressWarnings("unchecked")
	private static <T extends BaseJsonBean> T fillBean(CResult result, T bean) {

		T t = null;

		// A null bean gives null. No result, an error result or an empty body each set result 0
		// and a message on the passed bean. Otherwise a new bean is parsed from the JSON.
		if (bean == null) {
			t = null;
		} else if (result == null) {
			bean.msg = "抱歉,暂未获取任何数据.";
			bean.result = 0;
			t = bean;
		} else if (result.mIsError) {
			bean.msg = result.mResultmsg;
			bean.result = 0;
			t = bean;
		} else {
			String resultJson = result.mResultJson;
			if (resultJson == null || resultJson.length() <= 0) {
				bean.msg = "抱歉,暂未获取任何数据.";
				bean.result = 0;
				t = bean;
			} else {
				// Parsing uses the runtime class, so a subclass such as ShareResultBean keeps its
				// extra fields; the passed instance is replaced, not filled.
				bean = (T) JsonUtils.fromJson(resultJson, bean.getClass());

				if (bean == null) {
					t = null;
				} else {
					// A reply with result 0 and an empty msg counts as success, e.g.
					// {"result":0,"msg":""} ends with result 1.
					if ((bean.result == 0) && (bean.msg.length() <= 0))
						bean.result = 1;
					t = bean;
				}
			}
		}

		return t;
	}

	/**
	 * 获得数据
	 * 
	 */
	public <T extends BaseJsonBean> T fetch(String url, String param, T jsonBean) {
		CResult result = doRequest(url, param, "get");
		T bean = fillBean(result, jsonBean);
		if (bean != null) {
			// errortype is 0 when result is nonzero and 1 when result is 0.
			bean.errortype = bean.result == 0 ? 1 : 0;
			// On a transport error fillBean already set result 0, so errortype is 1; here the
			// message is replaced with the client's error text.
			if (result.mIsError) {
				bean.result = 0;
				bean.msg = result.mErrorMsg;
			}
		}
		return bean;
	}

	private CResult doRequest(String url, String param, String method) {

		// 目前接收UTL都是 错误报告地址 + 接口名，这里处理下
		if (url.startsWith("http://") == false) {
			url = errorUrl + url;
		}

		int width = getScreenWidth();
		String screenParam = "Screenwidth=";
		// An empty param becomes just Screenwidth=50; otherwise the parameter is joined with &,
		// e.g. a=1 becomes a=1&Screenwidth=50.
		if (param.length() >= 1) {
			param = param + "&" + screenParam + width;
		} else {
			param = screenParam + width;
		}

		HttpClient client = null;

		if (method == "get") {
			client = HttpClient.get(null, url, param);
		} else {
			client = HttpClient.post(null, url, param);
		}

		CResult result = new CResult();
		result.mIsError = client.error;
		result.mHaveNet = client.networkAvailable;
		result.mErrorMsg = client.errorMessage;
		// The body is read and closed only on success. A null or empty read is stored as an empty
		// string, which fillBean reports as no data.
		if (!result.mIsError) {
			String resultJson = StreamUtils.readText(client.stream);
			try {
				client.stream.close();
			} catch (IOException e) {
				ConsoleLog.printStackTrace(e);
			}
			if (resultJson == null || resultJson.length() <= 0) {
				resultJson = "";
			}
			result.mResultJson = resultJson;
		}
		return result;
	}
}
