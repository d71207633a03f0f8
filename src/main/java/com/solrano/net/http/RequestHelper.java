/*
 * Uploads files to a path under errorReportUrl and maps the reply onto a caller-supplied ApiResult
 * subclass. request builds the query, runs the upload with the given HttpCallback, reads the body
 * into a CResult, and applyResult then parses it or records the failure.
 */
package com.solrano.net.http;

import com.solrano.common.bean.CResult;
import com.solrano.common.http.HttpCallback;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.JsonUtils;
import com.solrano.common.util.StreamUtils;
import com.solrano.net.bean.ApiResult;

import java.io.IOException;

/**
 * Http 请求助手类
 */
public class RequestHelper {
	/**
	 * Public and mutable, so changing it redirects every later upload; filePath is appended
	 * without a separator.
	 */
	public static String errorReportUrl = "http://clienterror.example/";

	/**
	 * 返回固定的屏幕宽度参数
	 */
	public static int getScreenWidth() {
		return 50;
	}

	/**
	 * 刷新结果对象
	 * @param result 返回的数据
	 * @param apiResult 返回结果
	 */
	private static <T extends ApiResult> T applyResult(CResult result, T apiResult) {
		if (apiResult == null) {
			return null;
		}

		// Failures here set only msg and result, leaving errortype as it was.
		if (result == null) {
			apiResult.msg = "抱歉,暂未获取任何数据.";
			apiResult.result = 0;
		} else if (result.mIsError) {
			apiResult.msg = result.mErrorMsg;
			apiResult.result = 0;
		} else {
			String json = result.mResultJson;

			if (json == null || json.length() <= 0) {
				apiResult.msg = "抱歉,暂未获取任何数据.";
				apiResult.result = 0;
			} else {

				ApiResult tempResult;
				tempResult = JsonUtils.fromJson(json, apiResult.getClass());

				if (tempResult == null) {
					apiResult = null;
				} else {
					apiResult = (T) tempResult;

					// result 0 with an empty msg is taken as success and becomes 1; unparseable
					// JSON instead makes this return null.
					if (apiResult.result == 0 && apiResult.msg.length() <= 0) {
						apiResult.result = 1;
					}
				}
			}
		}

		return apiResult;
	}

	/**
	 * 上传文件
	 * @param filePath 请求地址的相对路径
	 */
	public static <T extends ApiResult> T request(String filePath, String parameter, String[] files, HttpCallback callback,T apiResult) 
	{
		String url;
		url = errorReportUrl + filePath;

		//增加分辨率参数
		int w = getScreenWidth();
		StringBuilder sb = new StringBuilder();
		// A non-empty parameter gets a trailing &, e.g. the empty string from PostApi yields just
		// Screenwidth=50.
		if(parameter.length() >= 1) sb.append(parameter+"&");
		sb.append("Screenwidth="+w);
		HttpClient client = HttpClient.upload(null, url, sb.toString(),files,callback);

		//加入网络请求结果
		CResult cr = new CResult();
		cr.mIsError = client.error;
		cr.mHaveNet = client.networkAvailable;
		cr.mErrorMsg = client.errorMessage;

		if (!cr.mIsError)
		{
			String content = StreamUtils.readText(client.stream);
			// 请求结束
			try {
				client.stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// 处理结果
			if (content != null && content.length() > 0) {
				cr.mResultJson = content;
			} else {
				cr.mResultJson = "";
			}
		}

		return RequestHelper.<T>applyResult(cr, apiResult);
	}
}
