/*
 * Fetches one page of the deleted-topic backup list for a forum. The query carries forumid,
 * orders, topickey, p and pagesize and goes through HttpClient.getWithParams. The reply becomes a
 * TopicDelBakListPageBean that is never null: a positive errorCode is copied across, and a failed
 * or null parse is turned into errortype 101.
 */
package com.solrano.sjgslib.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.TopicDelBakListPageBean;

public class TopicBakApi {
	private Context context;
	
	public TopicBakApi(Context context){
		this.context=context;
	}
	
	
	/**
	 * @说明 恢复已删除列表
	 * @param p
	 * @param pagesize
	 * @param forumid
	 * @param orders
	 * @param topickey
	 */
	public TopicDelBakListPageBean loadTopicDelBakList(int p, int pagesize,int forumid,int orders,String topickey) {
		StringBuilder sb = new StringBuilder();
		sb.append("forumid=").append(forumid);
		sb.append("&orders=").append(orders);
		// topickey is URL encoded, so a key that contains & or = cannot change the
		// parameters that are sent.
		sb.append("&topickey=" + Uri.encode(topickey));
		sb.append("&p=").append(p);
		sb.append("&pagesize=").append(pagesize);
		// getWithParams takes a fourth string argument, the same literal that TopicManageApi
		// passes. Unlike the other paged calls, no total value is sent here.
		HttpClient result = HttpClient.getWithParams(context, ApiUrls.manBakListUrl, sb.toString(),"CHANGEME");
		TopicDelBakListPageBean page = null;
		if (result.errorCode > 0) {
			page = new TopicDelBakListPageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, TopicDelBakListPageBean.class);
			}catch(Exception e)
			{
				// This is the only catch block shown that prints the stack trace; parsing still
				// falls back to error 101 below.
				e.printStackTrace();
			}
			if (page == null) {
				page = new TopicDelBakListPageBean();
				page.errortype = 101;
				page.msg = "修改价格失败！";
			}
		}		
		return page;
	}
}
