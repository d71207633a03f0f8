/*
 * Builds the two article-list requests, the paged home list and the paged keyword search. Each
 * packs its string arguments into a parameter map that BaseApi.execute sends to that request's
 * endpoint.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class ArticleListApi extends BaseApi {

	/**
	 * 首页文章请求接口 参数： 请求页码page 手机的id phoneId 每一页的数量pagesize 返回值： 文章集合
	 **/
	public HttpResult fetchArticleList(String page, String phoneid,
			String pagesize) throws ServerException {
		HashMap<String, String> params = new HashMap<String, String>();
		// Values are sent exactly as given; page and pagesize are neither checked nor converted
		// here.
		params.put("page", page);
		params.put("phoneid", phoneid);
		params.put("pagesize", pagesize);
		return execute(
				"http://romsite.example/client/json/articlelist.aspx", params);
	}
	
	/**
	 * 文章搜索的请求接口 
	 * 参数： 手机的id phoneId 
	 * 		搜索的关键字  key 
	 * 		页码page 
	 * 		数量pagesize 
	 * 返回值： 搜索关键字的文章集合
	 **/
	public HttpResult fetchArticleSearch(String phoneid,String key,
			String page,String pagesize) throws ServerException {
		HashMap<String, String> params = new HashMap<String, String>();
		// Uses the same paging keys as the home list plus key, but takes its arguments in a
		// different order, with phoneid first and key second.
		params.put("phoneid", phoneid);
		params.put("key", key);
		params.put("page", page);
		params.put("pagesize", pagesize);
		return execute(
				"http://romsite.example/client/json/articlesearchlist.aspx", params);
	}

}
