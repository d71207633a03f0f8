/*
 * Sends keyed or unkeyed requests through HttpClient and fills a caller-supplied BaseJsonBean
 * subclass from the JSON reply. httpRequest and httpRequestWithKey build the URL and query and
 * wrap the outcome in a CResult; applyResult maps that onto the bean, then get and getWithKey
 * derive errortype from result and copy any transport error. The bean's runtime class picks the
 * type the JSON is parsed into.
 */
package com.solrano.clientaward.service;

import com.solrano.clientaward.LogUtil;
import com.solrano.common.json.bean.BaseJsonBean;
import com.solrano.common.bean.CResult;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.JsonUtils;
import com.solrano.common.util.StreamUtils;

import java.io.IOException;

/**
 * Http 请求助手类
 */
public class AwardHttpClient {

	/**
	 * 返回固定的屏幕宽度参数
	 */
	public static int getScreenWidth() {
		// Fixed at 50 and appended as Screenwidth to every query built here.
		return 50;
	}

	/**
	 * 刷新结果对象
	 * @param result 返回的数据
	 * @param apiResult 返回结果
	 */
	private static <T extends BaseJsonBean> T applyResult(CResult result, T apiResult) {
		if (apiResult == null) {
			return null;
		}

		// A null CResult, a transport error and an empty body all keep the passed bean with result
		// 0 and errortype 1.
		if(result == null) {
			apiResult.msg = "抱歉,暂未获取任何数据.";
			apiResult.result = 0;
			apiResult.errortype = 1;
		} else if (result.mIsError) {
			apiResult.msg = result.mResultmsg;
			apiResult.result = 0;
			apiResult.errortype = 1;
		} else {
			String json = result.mResultJson;

			if (json == null || json.length() <= 0) {
				apiResult.msg = "抱歉,暂未获取任何数据.";
				apiResult.result = 0;
				apiResult.errortype = 1;
			} else {
				BaseJsonBean tempResult;
				tempResult = JsonUtils.fromJson(json, apiResult.getClass());
				if (tempResult == null) {
					// Unparseable JSON returns null, which the callers pass on.
					apiResult = null;
				} else {
					apiResult = (T) tempResult;

					// A reply with result 0 and an empty msg counts as success: it becomes result
					// 1, errortype 0, while result 0 with any msg stays a failure.
					if (apiResult.result == 0 && apiResult.msg.length() <= 0) {
						apiResult.result = 1;
						apiResult.errortype = 0;
					}
				}
			}
		}
		return apiResult;
	}
	public static <T extends BaseJsonBean> T get(String strUrl, String strParams, T apiResult){
		CResult result = httpRequest(strUrl,strParams, "get");
		BaseJsonBean tempResult = applyResult(result,apiResult);
		
		if(tempResult == null){
			apiResult = null;
		} else {
			apiResult = (T)tempResult;
			// errortype is recomputed from result, e.g. 1 gives 0 and 0 gives 1; result is never
			// null below, since httpRequest always returns a new CResult.
			apiResult.errortype = (apiResult.result == 0) ? 1 : 0;
			if(result.mIsError){
				apiResult.result = 0;
				apiResult.msg = result.mErrorMsg;
			}
		}
		return apiResult;
	}
	/**
	 * 有key验证的get请求
	 * @param strUrl 请求路径
	 * @param strParams 请求参数
	 * @param apiResult 返回json的model
	 * @param key 验证用的key
	 */
	public static <T extends BaseJsonBean> T getWithKey(String strUrl, String strParams, T apiResult, String key)
	{
		CResult result = httpRequestWithKey(strUrl, strParams, "get",key);
		BaseJsonBean tempResult =  AwardHttpClient.<T>applyResult(result, apiResult);
		if(tempResult == null){
			return null;
		}
		apiResult = (T)tempResult;
		apiResult.errortype = (apiResult.result == 0) ? 1 : 0;
		if(result.mIsError){
			apiResult.result = 0;
			apiResult.msg = result.mErrorMsg;
		}
		return apiResult;
	}
	
	private static CResult httpRequest(String strUrl, String strParams, String method){
		String url = "http://c.example/clogin/" + strUrl;
		if(!strUrl.startsWith("http://")) url = "http://c.example/clogin/" + strUrl;
		else url = strUrl;
		
		int w = getScreenWidth();
		StringBuilder sb = new StringBuilder();
		// A non-empty strParams gets a trailing & so Screenwidth comes last, e.g. softid=3 becomes
		// softid=3&Screenwidth=50.
		if(strParams.length() >= 1) sb.append(strParams+"&");
		sb.append("Screenwidth="+w);
		
		HttpClient client;
		if(method=="get") client = HttpClient.get(null, url, sb.toString());
		else client = HttpClient.post(null, url, sb.toString());
		
		CResult cr = new CResult();
		cr.mIsError = client.error;
		cr.mHaveNet = client.networkAvailable;
		cr.mErrorMsg = client.errorMessage;
		
		// The body is read only without a transport error; an empty reply is stored as "", which
		// applyResult reports as no data.
		if (!cr.mIsError)
		{
			String content = StreamUtils.readText(client.stream);
			// 请求结束
			try {
				client.stream.close();
			} catch (IOException e) {
				e.printStackTrace();
				LogUtil.log("httpReqCResult error:"+e.toString());
			}
			// 处理结果
			if (content != null && content.length() > 0) {
				cr.mResultJson = content;
			} else {
				cr.mResultJson = "";
			}
		}
		return cr;
	}
	
	private static CResult httpRequestWithKey(String strUrl, String strParams,String method,String key) {
		String url;
		if(!strUrl.startsWith("http://")) url = "http://c.example/clogin/" + strUrl;
		else url = strUrl;
		
		int w = getScreenWidth();
		StringBuilder sb = new StringBuilder();
		if(strParams.length() >= 1) sb.append(strParams+"&");
		sb.append("Screenwidth="+w);
		
		HttpClient client;
		// Only the GET branch passes key on; a POST here sends none.
		if(method=="get") client = HttpClient.getWithParams(null, url, sb.toString(), key);
		else client = HttpClient.post(null, url, sb.toString());
		
		CResult cr = new CResult();
		cr.mIsError = client.error;
		cr.mHaveNet = client.networkAvailable;
		cr.mErrorMsg = client.errorMessage;
		
		if (!cr.mIsError){
			String content = StreamUtils.readText(client.stream);
			// 请求结束
			try {
				client.stream.close();
			} catch (IOException e) {
				e.printStackTrace();
				LogUtil.log("httpReqCResult error:"+e.toString());
			}
			// 处理结果
			if (content != null && content.length() > 0) {
				cr.mResultJson = content;
			} else {
				cr.mResultJson = "";
			}
		}
		return cr;
	}
}
