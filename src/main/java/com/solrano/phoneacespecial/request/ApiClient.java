/*
 * Builds query strings for five server endpoints and hands each one, together with the stored
 * Context and a fixed endpoint URL, to HttpClient.get, returning the HttpClient it gives back.
 */
package com.solrano.phoneacespecial.request;

import android.content.Context;

import com.solrano.common.http.HttpClient;

/**
 * API调用声明
 */
public class ApiClient {
	/**
	 * The same Context is passed to every HttpClient.get call.
	 */
	private Context context;

	public ApiClient(Context ctx) {
		this.context = ctx;
	}

	/**
	 * 获取页面控件列表(带版本号)
	 * 
	 * @param pageid
	 *            页面编号
	 * @param version
	 *            版本号
	 */
	public HttpClient getWidgetList(int pageid, int version) {
		// For pageid 7 and version 3 this yields pageid=7&version=3.
		StringBuffer sb = new StringBuffer(128);
		sb.append("pageid").append("=").append(pageid);
		sb.append("&version").append("=").append(version);

		return HttpClient.get(context, "http://api.example/sjztapp/ClientInterface/getwidgetlist.aspx", sb.toString());
	}

	/**
	 * 回复列表
	 */
	public HttpClient getTopicReplies(int topicid, int pageindex, int pagesize) {
		StringBuffer sb = new StringBuffer(128);
		// For inputs 5, 2 and 20 this gives topicid=5&pageindex=2&pagesize=20.
		sb.append("topicid=").append(topicid).append("&pageindex=").append(pageindex);
		sb.append("&pagesize=").append(pagesize);

		return HttpClient.get(context, "http://api.example/sjztapp/ClientInterface/topicrlylist.aspx",
				sb.toString());
	}

	/**
	 * 回复帖子
	 */
	public HttpClient postReply(String topicid, String content) {
		// content is appended after topicid as given, and pagesize is fixed at 5 rather than taken
		// from a parameter.
		StringBuffer sb = new StringBuffer(128);
		sb.append("topicid=").append(topicid).append("&content=").append(content);
		sb.append("&pagesize=").append(5);

		return HttpClient.get(context, "http://api.example/sjztapp/ClientInterface/writerlyapp.aspx",
				sb.toString());
	}

	/**
	 * 投票
	 * 
	 * @param themeid
	 *            主题id
	 * @param voteid
	 *            投票id
	 */
	public HttpClient vote(String themeid, String voteid, String curThemeId,
			String curVoteId) {
		// The current theme and vote ids come first, then the target ones, in the order
		// curthemeid, curvoteid, themeid, voteid.
		StringBuffer sb = new StringBuffer(128);
		sb.append("curthemeid=").append(curThemeId).append("&curvoteid=")
				.append(curVoteId);
		sb.append("&themeid=").append(themeid).append("&voteid=").append(voteid);

		return HttpClient.get(context, "http://api.example/sjztapp/ClientInterface/vote.aspx", sb.toString());
	}

	/**
	 * 专题列表
	 *  
	 * @param page 页数
	 * @param pagesize 页大小
	 * @param ztcid 类型
	 */
	public HttpClient getPageList(int page, int pagesize, int ztcid) {
		StringBuffer sb = new StringBuffer(128);
		// Each parameter, page included, is added with a leading ampersand; page 1, size 10 and
		// ztcid 3 give &page=1&pagesize=10&ztcid=3.
		sb.append("&page=").append(page);
		sb.append("&pagesize=").append(pagesize);
		sb.append("&ztcid=").append(ztcid);

		return HttpClient.get(context, "http://api.example/sjztapp/ClientInterface/getpagelist.aspx", sb.toString());
	}

}
