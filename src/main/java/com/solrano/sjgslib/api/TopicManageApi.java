/*
 * Sends topic moderation requests to the single address ApiUrls.topicManageUrl. The methods are
 * told apart by the fixed managetype each one appends (1, 4, 3, 5 or 7), plus its own extra
 * parameters. Every call goes through HttpClient.getWithParams with the same fixed fourth argument
 * and maps the result the same way. A positive errorCode is copied into msg and errortype;
 * otherwise the body is parsed with Gson, and a failed or null parse becomes errortype 101.
 * loadTopicManage returns a TopicExPageBean, and the other four return a plain BasePageBean.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.TopicExPageBean;

import java.io.UnsupportedEncodingException;

/**
 * @说明  帖子管理
 *
 */
public class TopicManageApi {

	/**
	 * The Context passed to every getWithParams call.
	 */
	private Context context;
	
	public TopicManageApi(Context context){
		this.context=context;
	}
	
	/** 
	 * 获取帖子管理
	 * @param topicid  帖子ID
	 */
	public TopicExPageBean loadTopicManage(int topicid)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("topicid=").append(topicid);
		// All five methods share one URL, so this literal is what marks the request as the
		// managetype 1 operation.
		sb.append("&managetype=1");
		HttpClient result = HttpClient.getWithParams(context, ApiUrls.topicManageUrl,sb.toString(),"CHANGEME");
		TopicExPageBean page = null;
		if (result.errorCode > 0) {
			page = new TopicExPageBean();
			page.msg = result.errorMessage;
			page.errortype = result.errorCode;
		} else {
			String content = StreamUtils.readText(result.stream);
			try {
				Gson gson = new Gson();
				// A successful reply is read as TopicExPageBean, the only bean type in this class
				// other than BasePageBean.
				page = gson.fromJson(content, TopicExPageBean.class);
			} catch (Exception e) {
			}
			if (page == null) {
				page = new TopicExPageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}		
		return page;
	}
	
	/**
	 * 回帖管理
	 * @param topicid
	 * @param rid  回复ID
	 */
	public BasePageBean manageTopicReply(int topicid,int rid)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("topicid=").append(topicid);
		// setReplyHidden also sends topicid and rid, but this request uses managetype 4 and
		// carries no ishide value.
		sb.append("&managetype=4");
		sb.append("&rid=").append(rid);
		HttpClient result = HttpClient.getWithParams(context, ApiUrls.topicManageUrl,sb.toString(),"CHANGEME");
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
			if (page == null) {
				page = new BasePageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}		
		return page;
	}
	
	/**
	 * 更新帖子链接
	 * @param topicid
	 */
	public BasePageBean updateTopicLinks(int topicid,String urls,String titles,String exhides)
	{
		try {
			// urls is encoded with java.net.URLEncoder as UTF-8, a charset every Java runtime
			// supports. The catch only logs, and if it ever ran, urls would be appended unencoded.
			urls=java.net.URLEncoder.encode(urls,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuilder sb=new StringBuilder();
		sb.append("topicid=").append(topicid);
		sb.append("&managetype=3");
		sb.append("&urls=").append(urls);
		// titles and exhides are appended exactly as passed; only urls went through the encoding
		// step above.
		sb.append("&titles=").append(titles);
		sb.append("&exhides=").append(exhides);
		HttpClient result = HttpClient.getWithParams(context, ApiUrls.topicManageUrl,sb.toString(),"CHANGEME");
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
			if (page == null) {
				page = new BasePageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}		
		return page;
	}
	
	/**
	 * 设置前端显示隐藏回帖
	 * @param topicid
	 * @param rid  回复ID
	 * @param ishide
	 */
	public BasePageBean setReplyHidden(int topicid,int rid,int ishide)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("topicid=").append(topicid);
		sb.append("&managetype=5");
		sb.append("&rid=").append(rid);
		// ishide goes out as a plain decimal alongside rid, under managetype 5.
		sb.append("&ishide=").append(ishide);
		HttpClient result = HttpClient.getWithParams(context, ApiUrls.topicManageUrl,sb.toString(),"CHANGEME");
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
			if (page == null) {
				page = new BasePageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}		
		return page;
	}
	
	/**
	 * 设置帖子隐藏显示
	 * @param topicid
	 */
	public BasePageBean setTopicFlag(int topicid)
	{
		StringBuilder sb=new StringBuilder();
		sb.append("topicid=").append(topicid);
		// Only topicid and managetype 7 are sent, so the request carries no value saying which
		// state to set.
		sb.append("&managetype=7");
		HttpClient result = HttpClient.getWithParams(context, ApiUrls.topicManageUrl,sb.toString(),"CHANGEME");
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
			// As in the other methods, a swallowed Gson exception or a null parse ends here as
			// error 101.
			if (page == null) {
				page = new BasePageBean();
				page.errortype = 101;
				page.msg = "获取数据失败！";
			}
		}		
		return page;
	}
}
