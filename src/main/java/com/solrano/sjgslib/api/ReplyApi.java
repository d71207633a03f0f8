/*
 * Sends reply-related requests to server addresses held in ApiUrls: scoring a reply, fetching a
 * reply floor, listing a topic's replies and posting a reply. Each method builds a query string
 * and calls HttpClient, using GET for the first three and POST for posting. Each maps the outcome
 * to a page bean that is never null. A positive errorCode is copied into msg and errortype.
 * Otherwise the body text is parsed with Gson, and a failed or null parse becomes errortype 101
 * with a fixed message.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.RlyFloorPageBean;
import com.solrano.sjgslib.pagebean.TopicRlyListPageBean;
import com.solrano.sjgslib.pagebean.WriteRlyPageBean;

public class ReplyApi {
	/**
	 * The Context passed to each HttpClient call.
	 */
	private Context context;

	public ReplyApi(Context context) {
		this.context = context;
	}
	
	/**
	 * 回帖评分
	 * @param replyid  回帖ID
	 * @param opflag  评分的类型
	 * @param topicid  帖子ID
	 * @param score     评分值
	 */
	public BasePageBean scoreReply(int replyid, int opflag, int topicid,
			int score)
	{
		StringBuilder sb = new StringBuilder();
		// The reply ID goes out under the name rid, not replyid. All four values are ints, so none
		// is encoded; for example, replyid 12, opflag 1, topicid 345 and score 2 give
		// "rid=12&opflag=1&topicid=345&score=2".
		sb.append("rid=").append(replyid);
		sb.append("&opflag=").append(opflag);
		sb.append("&topicid=").append(topicid);
		sb.append("&score=").append(score);
		HttpClient result = HttpClient.get(context, ApiUrls.rlyGiveScoreAppUrl, sb.toString());
		BasePageBean page = null;
		if (result.errorCode > 0) {
			page = new BasePageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, BasePageBean.class);
			} catch (Exception e) {
			}
			// Exceptions from Gson are swallowed above, so bad JSON and a null result both end
			// here as errortype 101.
			if (page == null) {
				page = new BasePageBean();
				page.errortype = 101;
				page.msg = "操作失败！";
			}
		}
		return page;

	}
	
	/**
	 * 获取回帖的楼层的帖子
	 */
	public RlyFloorPageBean loadReplyFloor(int topicid,int rlyid)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("topicid=").append(topicid);
		// Both IDs are sent as plain decimals, and this call sends no paging values.
		sb.append("&rlyid=").append(rlyid);
		HttpClient result = HttpClient.get(context, ApiUrls.rlyFloorUrl,sb.toString());
		RlyFloorPageBean page = null;
		if (result.errorCode > 0) {
			page = new RlyFloorPageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, RlyFloorPageBean.class);
			} catch (Exception e) {
			}
			if (page == null) {
				page = new RlyFloorPageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}
		return page;

	}
	
	/**
	 * 获取帖子回帖列表
	 */
	public TopicRlyListPageBean loadTopicReplyList(int topicid,int orders,int p,int pagesize,int total)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("topicid=").append(topicid);
		// orders is passed through unchanged. Paging is described by p, pagesize and total, the
		// same three values loadPhoneTypeList sends.
		sb.append("&orders=").append(orders);
		sb.append("&p=").append(p);
		sb.append("&pagesize=").append(pagesize);
		sb.append("&total=").append(total);
		HttpClient result = HttpClient.get(context, ApiUrls.rlyListUrl,sb.toString());
		TopicRlyListPageBean page = null;
		if (result.errorCode > 0) {
			page = new TopicRlyListPageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(content, TopicRlyListPageBean.class);
			} catch (Exception e) {
			}
			if (page == null) {
				page = new TopicRlyListPageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}
		return page;

	}
	
	/**
	 * 发表回帖
	 * @param topicid
	 * @param rlyid  （回帖ID）
	 * @param content  回帖内容
	 * @param exid
	 * @param prevpath 
	 * @param actpath
	 * @param fileext
	 * @param filesize
	 * @param msguser
	 */
	public WriteRlyPageBean writeReply(int topicid,int rlyid,String content,String exid,String prevpath,String actpath,String fileext, String filesize, int msguser)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("topicid=").append(topicid);
		// The rlyid argument is sent under the parameter name refid.
		sb.append("&refid=").append(rlyid);
		// Every String argument is URL encoded, so text containing & or = stays within its own
		// parameter. filesize is a String here and is encoded like the rest, while topicid, rlyid
		// and msguser are ints.
		sb.append("&content=").append(HttpClient.urlEncode(content));
		sb.append("&exid=").append(HttpClient.urlEncode(exid));
		sb.append("&prevpath=").append(HttpClient.urlEncode(prevpath));
		sb.append("&actpath=").append(HttpClient.urlEncode(actpath));
		sb.append("&fileext=").append(HttpClient.urlEncode(fileext));
		sb.append("&filesize=").append(HttpClient.urlEncode(filesize));
		sb.append("&msguser=").append(msguser);
		// This is the only call in the class that uses HttpClient.post instead of get.
		HttpClient result = HttpClient.post(context, ApiUrls.writeRlyAppUrl,sb.toString());
		WriteRlyPageBean page = null;
		if (result.errorCode > 0) {
			page = new WriteRlyPageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			// The body is held in retcontent because the name content is already taken by the
			// reply text parameter.
			String retcontent = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				page = gson.fromJson(retcontent, WriteRlyPageBean.class);
			} catch (Exception e) {
			}
			if (page == null) {
				page = new WriteRlyPageBean();
				page.errortype = 101;
				page.msg = "操作失败！";
			}
		}		
		return page;
	}
}
