/*
 * Three notice requests share one pattern: build a query string, call HttpClient.get with the
 * stored Context, and parse the body with Gson into a page bean. Each method returns a non-null
 * bean. A transport error copies the client's errorCode and errorMessage, and a body that cannot
 * be parsed yields errortype 101. No state is kept between calls beyond the Context.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.NoticecenterPageBean;
import com.solrano.sjgslib.pagebean.RlyListPageBean;
import com.solrano.sjgslib.pagebean.TopicNoticePageBean;

public class NoticeApi {
	
	private Context context;

	public NoticeApi(Context context) {
		this.context = context;
	}
	
	/**
	 *  获取列表
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public RlyListPageBean getRlyList(int p,int pagesize,int total){
		RlyListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		
		// The query starts with an ampersand; for example, p=2, pagesize=20, total=0 gives
		// "&p=2&pagesize=20&total=0".
		sb.append("&p=").append(p).append("&pagesize=")
		.append(pagesize).append("&total=")
		.append(total);
		
		HttpClient client = HttpClient.get(context, ApiUrls.rlyNoticeUrl,
				sb.toString());

		if (client.errorCode > 0) {
			ret = new RlyListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		} else {
			String json = StreamUtils.readText(client.stream);
			// Any Gson exception is swallowed here, which leaves ret null so the fallback below
			// supplies errortype 101.
			try {
				ret = new Gson().fromJson(json,
						RlyListPageBean.class);
			} catch (Exception e) {
			}

			if (ret == null) {
				ret = new RlyListPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}
	
	/**
	 * 获取主题公告
	 * @return
	 */
	public TopicNoticePageBean getTopicNotice(){
		TopicNoticePageBean ret = null;

		StringBuilder sb = new StringBuilder();
		
		// The address here is a literal rather than an ApiUrls constant, and the request sends no
		// parameters.
		HttpClient client = HttpClient.get(context, "http://forum.example/forjson/topicnotic.aspx",
				sb.toString());

		if (client.errorCode > 0) {
			ret = new TopicNoticePageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		} else {
			String json = StreamUtils.readText(client.stream);
			try {
				ret = new Gson().fromJson(json,
						TopicNoticePageBean.class);
			} catch (Exception e) {
			}

			if (ret == null) {
				ret = new TopicNoticePageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}
	
	/**
	 * 获取通知列表
	 * @return
	 */
	public NoticecenterPageBean getNoticeCenter(){
		NoticecenterPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		
		HttpClient client = HttpClient.get(context, ApiUrls.noticeCenterUrl,
				sb.toString());

		if (client.errorCode > 0) {
			ret = new NoticecenterPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		} else {
			String json = StreamUtils.readText(client.stream);
			try {
				ret = new Gson().fromJson(json,
						NoticecenterPageBean.class);
			} catch (Exception e) {
			}

			// A parse failure has no server message, so the fixed text together with code 101
			// tells the caller that the body could not be read, as opposed to a transport error.
			if (ret == null) {
				ret = new NoticecenterPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}
}
