/*
 * Downloads the full list of topic resource types from topicResourcesTypeAllUrl with an empty
 * query and returns it as a TopicResourcesTypePageBean. A parsed bean with a non-null list is also
 * saved to TopicResourcesTypeCache.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.cache.TopicResourcesTypeCache;
import com.solrano.sjgslib.pagebean.TopicResourcesTypePageBean;

/**
 * @Title: 话题帖子分类型加载器
 */
public class TopicResourcesTypeLoader {

	private Context context;

	public TopicResourcesTypeLoader(Context context) {
		this.context = context;
	}

	/**
	 * 获取话题帖子分类型列表
	 */
	public TopicResourcesTypePageBean loadResourcesTypes() {
		TopicResourcesTypePageBean result = null;
		HttpClient response = HttpClient
				.get(this.context, ApiUrls.topicResourcesTypeAllUrl, "");

		if (response.errorCode > 0) {
			result = new TopicResourcesTypePageBean();
			result.errortype = response.errorCode;
			result.msg = response.errorMessage;
		} else {
			String resultStr = StreamUtils.readText(response.stream);
			try {
				result = new Gson().fromJson(resultStr,
						TopicResourcesTypePageBean.class);
				// Saving happens inside the try, so a cache exception is swallowed like a parse
				// failure. result is already set by then, so the caller still gets the parsed
				// list. An empty but non-null list is still passed to saveResourceTypes.
				if (result != null && result.list != null) {
					// 如果获取成功，保存资源分类缓存
					TopicResourcesTypeCache cache = new TopicResourcesTypeCache(
							this.context);
					cache.saveResourceTypes(result.list);
				}
			} catch (Exception e) {
			}
			// The failure text here differs from the other loaders, but the code is the same 101.
			if (result == null) {
				result = new TopicResourcesTypePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}
		return result;
	}
}
