/*
 * Uploads files to the post.aspx path via RequestHelper with an empty parameter string; the result
 * is null if the reply won't parse.
 */
package com.solrano.net.http;

import com.solrano.common.http.HttpCallback;
import com.solrano.net.bean.ApiResult;

public class PostApi {
	
	private static String postPath = "post.aspx";
	
	public static ApiResult send(String[] files,HttpCallback callback){
		ApiResult apiResult = new ApiResult();
		StringBuilder sb = new StringBuilder();
		
		return RequestHelper.request(postPath, sb.toString(), files, callback, apiResult);
		
	}

}
