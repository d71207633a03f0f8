/*
 * Calls the special-topic endpoints through ApiClient and turns each HTTP response into a bean.
 * Every fetch follows the same path. A positive errorCode yields a fresh bean carrying
 * errorMessage and errorCode; otherwise the body is read as text and parsed with Gson, and a parse
 * failure yields null. Widget pages also pass through FileCache: fetchWidgetList reads a cached
 * page first, and fetchWidgetListPage writes fresh pages back on a background thread. The two
 * methods flip the static FileCache.enabled flag, so it is false after a cache hit and true after
 * any network fetch.
 */
package com.solrano.phoneacespecial.remote;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.databean.ZtListPageBean;
import com.solrano.phoneacespecial.request.ApiClient;
import com.solrano.phoneacespecial.util.FileCache;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 专题相关接口类提供方法类
 * 
 */
public class RemoteSpecialApi {
	/**
	 * Shared with CacheWriteTask, which locks on this instance while it writes.
	 */
	FileCache cache;
	private ApiClient api;

	public RemoteSpecialApi(Context context) {
		cache = new FileCache(context);
		this.api = new ApiClient(context);
	}

	/**
	 * 回复提交 post
	 * 
	 * @param ztid
	 *            专题id
	 * @param playJson
	 *            json数据
	 */
	public JsonTopicListEntity fetchTopicList(String ztid, String playJson) {
		try {
			// The reply JSON is URL-encoded as UTF-8 before posting; if encoding threw, the
			// original text would be sent unchanged.
			playJson = URLEncoder.encode(playJson, "UTF-8");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		HttpClient response = api.postReply(ztid, playJson);
		JsonTopicListEntity entity = null;
		String content;
		// Callers can tell the outcomes apart: a network error gives a non-null entity with
		// errortype set, while a malformed body gives null.
		if (response.errorCode > 0) {
			entity = new JsonTopicListEntity();
			entity.msg = response.errorMessage;
			entity.errortype = response.errorCode;
		} else {
			content = StreamUtils.readText(response.stream);
			Gson gson = new Gson();
			try {
				entity = null;
				entity = gson.fromJson(content, JsonTopicListEntity.class);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}

		return entity;
	}

	/**
	 * 投票提交
	 */
	public VotePageBean fetchVote(String type, String dataid, String json,
			String resApi) {

		HttpClient response = api.vote(type, dataid, json, resApi);
		VotePageBean entity;
		String content;
		if (response.errorCode > 0) {
			entity = new VotePageBean();
			entity.msg = response.errorMessage;
			entity.errortype = response.errorCode;
		} else {
			content = StreamUtils.readText(response.stream);
			Gson gson = new Gson();
			try {
				entity = null;
				entity = gson.fromJson(content, VotePageBean.class);
			} catch (JsonSyntaxException e) {
				System.out.println("解析失败！");
				entity = null;
				e.printStackTrace();
			}
		}

		return entity;
	}

	/**
	 * 获取控件数据 包括缓存
	 */
	public WidgetListPageBean fetchWidgetList(int id) {
		// The cache key is the id as a string; for example, id 7 reads entry "7". A miss falls
		// through to a network fetch with flag 0.
		WidgetListPageBean pageBean = cache.readObject(
				WidgetListPageBean.class, "" + id);
		if (pageBean == null)
			pageBean = fetchWidgetListPage(id, 0);
		else
			FileCache.enabled = false;
		return pageBean;
	}

	/**
	 * 获取控件数据 不包括缓存
	 */
	public WidgetListPageBean fetchWidgetListPage(int id, int flag) {
		// Set before the request, so the flag is true whenever a page came from the network, even
		// if the request then fails.
		FileCache.enabled = true;
		HttpClient response = api.getWidgetList(id, flag);
		WidgetListPageBean pageBean;
		String content;
		if (response.errorCode > 0) {
			pageBean = new WidgetListPageBean();
			pageBean.msg = response.errorMessage;
			pageBean.errortype = response.errorCode;
		} else {
			content = StreamUtils.readText(response.stream);
			System.out.println("response:" + content);
			// An empty body is treated like a parse failure and yields null, not an error bean.
			if (!TextUtils.isEmpty(content)) {
				try {

					Gson gson = new Gson();

					pageBean = gson
							.fromJson(content, WidgetListPageBean.class);
				} catch (Exception e) {
					pageBean = null;
					System.out.println("Json解析出错！");
					e.printStackTrace();

				}
			} else {
				pageBean = null;
			}
			// Only pages with a non-null list are cached. The key is the id alone, so a fetch with
			// any flag replaces the entry that fetchWidgetList reads.
			if (pageBean != null && pageBean.list != null) {
				Thread cacheWrite;
				cacheWrite = new Thread(new CacheWriteTask(this, pageBean, id));

				cacheWrite.start();
			}

		}

		return pageBean;
	}

	/**
	 * 获取专题列表数据
	 */
	public ZtListPageBean fetchZtList(int id, int page, int count) {

		HttpClient response = api.getPageList(id, page, count);
		String content;
		ZtListPageBean pageBean;
		if (response.errorCode > 0) {
			pageBean = new ZtListPageBean();
			pageBean.msg = response.errorMessage;
			pageBean.errortype = response.errorCode;
		} else {
			content = StreamUtils.readText(response.stream);
			try {
				Gson gson = new Gson();
				pageBean = gson.fromJson(content, ZtListPageBean.class);
			} catch (JsonSyntaxException e) {
				pageBean = null;
				e.printStackTrace();
			}

		}
		return pageBean;

	}

	/**
	 * 请求专题回复内容
	 */
	public JsonTopicListEntity fetchTopicListPage(int ztid, int page) {

		// Replies are always requested 20 per page.
		HttpClient response = api.getTopicReplies(ztid, page, 20);
		JsonTopicListEntity pageBean = null;
		String content;
		if (response.errorCode > 0) {
			pageBean = new JsonTopicListEntity();
			pageBean.msg = response.errorMessage;
			pageBean.errortype = response.errorCode;

		} else {
			content = StreamUtils.readText(response.stream);
			try {
				Gson gson = new Gson();
				pageBean = gson.fromJson(content, JsonTopicListEntity.class);
			} catch (JsonSyntaxException e) {
				pageBean = null;
				e.printStackTrace();
			}

		}
		return pageBean;
	}
}
