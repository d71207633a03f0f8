/*
 * Sends login requests over HTTP POST and turns each reply into a LoginJsonBean. Each request
 * builds a form body from a random keyrand and an MD5 sign of a SolranoKey string plus that
 * number. It posts the body to a SolranoKey URL with CommonParams.getKey() and parses the JSON
 * reply with Gson. Transport errors and replies that cannot be parsed both come back as a bean
 * with errortype set, so callers get a bean rather than an exception.
 */
package com.solrano.common.data;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.jni.SolranoKey;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.CommonParams;
import com.solrano.common.util.Md5Utils;
import com.solrano.common.util.StreamUtils;

import java.util.Random;

/**
 * 登录请求器
 */

public class LoginRequester {

	/**
	 * 请求上下文
	 */
	private Context context;

	/**
	 * The context is only handed on to HttpClient for each request.
	 */
	public LoginRequester(Context context) {
		this.context = context;
	}

	/**
	 * 登录keyrand请求
	 */
	public LoginJsonBean loginWithKey() {
		Random vRandom = new Random();
		// A new random int is drawn on each call and may be negative; it is appended as signed
		// decimal, e.g. -42 gives keyrand=-42.
		int keyRand = vRandom.nextInt();

		StringBuilder vBuilder = new StringBuilder();
		vBuilder.append("keyrand=").append(keyRand);
		// The sign is the MD5 of the key string directly followed by the decimal keyRand, e.g. key
		// K and 7 hash "K7".
		vBuilder.append("&sign=").append(
				Md5Utils.md5(SolranoKey.autoKey() + keyRand));

		HttpClient vClient = HttpClient.postWithParams(context,
				SolranoKey.autoUrl(), vBuilder.toString(),
				CommonParams.getKey());

		LoginJsonBean vJsonBean = null;
		// A positive errorCode is passed through as errortype together with the client's message,
		// and the stream is not read.
		if (vClient.errorCode > 0) {
			vJsonBean = new LoginJsonBean();
			vJsonBean.errortype = vClient.errorCode;
			vJsonBean.msg = vClient.errorMessage;
			return vJsonBean;
		}
		String vJson = StreamUtils.readText(vClient.stream);
		// Gson failures are swallowed, and Gson returns null for an empty body, so both cases
		// reach the 101 branch below.
		try {
			Gson vG = new Gson();
			vJsonBean = vG.fromJson(vJson, LoginJsonBean.class);
		} catch (Exception e) {
		}
		if (vJsonBean == null) {
			vJsonBean = new LoginJsonBean();
			// The fixed code 101 marks a reply that could not be parsed into a bean.
			vJsonBean.errortype = 101;
			vJsonBean.msg = "请求数据失败失败！";
			return vJsonBean;
		}
		return vJsonBean;
	}

	/**
	 * 根据openid自动登录
	 */
	public synchronized LoginJsonBean loginByOpenId(String openId) {
		// Delegates with type id "2". The callee is synchronized on the same instance, so the
		// reentrant lock is simply taken again.
		return loginByOpenIdAndType(openId, "2");
	}

	/**
	 * 根据openid自动登录
	 */
	public synchronized LoginJsonBean loginByOpenIdAndType(
			String openId, String typeId) {

		// A null openId is sent as an empty value rather than as the text "null" that
		// StringBuilder would append.
		if (openId == null) {
			openId = "";
		}

		StringBuilder vBuilder = new StringBuilder();
		Random vRandom = new Random();
		int keyRand = vRandom.nextInt();
		vBuilder.append("keyrand=").append(keyRand);
		vBuilder.append("&sign=").append(
				Md5Utils.md5(SolranoKey.qqKey() + keyRand));
		vBuilder.append("&typeid=").append(typeId).append("&openid=")
				.append(openId);

		HttpClient vClient = HttpClient.postWithParams(context,
				SolranoKey.qqUrl(), vBuilder.toString(),
				CommonParams.getKey());
		LoginJsonBean vJsonBean = null;
		if (vClient.errorCode > 0) {
			vJsonBean = new LoginJsonBean();
			vJsonBean.errortype = vClient.errorCode;
			vJsonBean.msg = vClient.errorMessage;
			return vJsonBean;
		}

		String vJson = StreamUtils.readText(vClient.stream);

		try {
			Gson vG = new Gson();
			vJsonBean = vG.fromJson(vJson, LoginJsonBean.class);
		} catch (Exception e) {

		}
		if (vJsonBean == null) {
			vJsonBean = new LoginJsonBean();
			vJsonBean.errortype = 101;
			vJsonBean.msg = "请求数据失败失败！";
			return vJsonBean;
		}
		return vJsonBean;

	}

}
