/*
 * Requests one article's detail by sending its id as the ptid parameter through BaseApi.execute,
 * and returns the raw HttpResult unparsed.
 */
package com.solrano.romload.information.lxtc.net.api;

import java.util.HashMap;

import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.wallpaper.information.framework.http.HttpResult;

public class ArticleDetailApi extends BaseApi {

	/**
	 * 文章详情的文章请求接口 参数：文章的id 返回值： 文章的详细信息
	 **/
	
	public HttpResult fetchArticleDetail(String articleid) throws ServerException {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ptid", articleid);
		return execute("http://romsite.example/client/json/articledetail.aspx", params);
	}
}
