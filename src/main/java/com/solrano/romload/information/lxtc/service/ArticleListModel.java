/*
 * Turns article list and article search responses into ArticleList beans. Each method checks
 * connectivity with CommonUtils, calls ArticleListApi, extracts the body with the inherited
 * parseResponse and maps it with Gson. The two differ in how parse failures reach the caller.
 */
package com.solrano.romload.information.lxtc.service;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrano.romload.information.framework.bean.ArticleList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.romload.information.framework.model.ResponseParser;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.net.api.ArticleListApi;

public class ArticleListModel extends ResponseParser {

	/**
	 * Used only as the context for the network availability check.
	 */
	private Activity activity;

	public ArticleListModel(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 首页文章接口 参数： 请求的页码page, 手机id phoneid, 一页的数量 pagesize 返回值： 文章集合的列表
	 **/
	public ArticleList loadArticleList(String page, String phoneid,
			String pagesize) throws ServerException {
		// Stays empty when there is no network; the request is then skipped and the empty text
		// goes on to Gson.
		String response = "";
		if (CommonUtils.isNetworkAvailable(activity)) {
			HttpResult result = new ArticleListApi().fetchArticleList(page,
					phoneid, pagesize);
			response = parseResponse(result);
		}
		System.out.println(response);
		if (TextUtils.isEmpty(response)) {
		}
		ArticleList bean = null;
		// A parse exception is printed and swallowed, so the caller gets null instead of an
		// exception.
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(response, ArticleList.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bean;
	}
	
	/**
	 * 文章搜索接口 参数： 
	 * 		请求的页码page, 
	 * 		手机id phoneid,
	 * 		一页的数量 pagesize,
	 *	 	搜索的关键字 key
	 * 返回值： 文章集合的列表
	 **/
	public ArticleList searchArticles(String page, String phoneid,
			String pagesize, String key) throws ServerException {
		String response = "";
		if (CommonUtils.isNetworkAvailable(activity)) {
			HttpResult result = new ArticleListApi().fetchArticleSearch(phoneid,key,
					page,pagesize);
			response = parseResponse(result);
		}
		System.out.println(response);
		if (TextUtils.isEmpty(response)) {
		}

		// Unlike loadArticleList, nothing catches a parse failure here, so Gson's exception
		// reaches the caller.
		Gson gson = new Gson();
		return gson.fromJson(response, ArticleList.class);
	}

}
