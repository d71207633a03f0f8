/*
 * Loads one article's detail: when the network is up it calls ArticleDetailApi, takes the body
 * with the inherited parseResponse and maps it to an ArticEntity with Gson.
 */
package com.solrano.romload.information.lxtc.service;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.romload.information.framework.bean.ArticEntity;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.model.ResponseParser;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.net.api.ArticleDetailApi;

public class ArticleModel extends ResponseParser {

	private Activity activity;

	public ArticleModel(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 文章详情的文章请求接口 参数：文章的id 返回值： 文章的详细信息
	 **/
	public ArticEntity loadArticleDetail(String articleid)
			throws ServerException {
		// Left empty when offline, in which case no request is made and this text is what gets
		// parsed.
		String response = "";
		if (CommonUtils.isNetworkAvailable(activity)) {
			HttpResult result = new ArticleDetailApi()
					.fetchArticleDetail(articleid);
			response = parseResponse(result);
		}
		System.out.println(response);
		if (TextUtils.isEmpty(response)) {
		}

		// There is no try/catch, so a malformed body surfaces as Gson's exception rather than as a
		// null result.
		Gson gson = new Gson();
		return gson.fromJson(response, ArticEntity.class);
	}

}
