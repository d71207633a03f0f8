/*
 * Two static calls to FBBS forum endpoints. Each URL-encodes its arguments as UTF-8, builds a
 * query string and passes it with a new bean to ApiClient.requestBean, returning the bean it gives
 * back. If encoding threw, the raw values would be sent.
 */
package com.solrano.message.lexunframemessageback;

import com.solrano.message.lexunframemessageback.bean.TopicPushJsonBean;
import com.solrano.message.lexunframemessageback.bean.TopicReplyMsgJsonBean;

import java.io.UnsupportedEncodingException;

public class TopicPushApi {

	/**
	 * FBBS-顶贴推送内容
	 * 
	 * @param sid
	 *            帖子sid
	 */
	public static TopicPushJsonBean pushTopicContent(String sid) {
		try {
			sid = java.net.URLEncoder.encode(sid, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		TopicPushJsonBean result = new TopicPushJsonBean();
		String url = ApiClient.fbbsBaseUrl + "pushcontent.aspx";
		String param = "sid=" + sid;
		result = ApiClient.requestBean(url, param, result);
		return result;
	}

	/**
	 * FBBS-顶贴推送回复地址
	 * 
	 * @param sid
	 *            发贴sid
	 * @param userlxt
	 *            用户lxt
	 */
	public static TopicReplyMsgJsonBean pushTopicCounter(String sid,
			String userlxt) {
		try {
			sid = java.net.URLEncoder.encode(sid, "UTF-8");
			userlxt = java.net.URLEncoder.encode(userlxt, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		TopicReplyMsgJsonBean result = new TopicReplyMsgJsonBean();
		String url = ApiClient.fbbsBaseUrl + "pushcounter.aspx";
		// Sends userlxt before sid, both already encoded above.
		String param = "userlxt=" + userlxt + "&sid=" + sid;
		result = ApiClient.requestBean(url, param,
				result);
		return result;

	}
}
