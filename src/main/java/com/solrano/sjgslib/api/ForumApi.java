/*
 * Client for forum moderation requests. Each method builds a query string, sends it with
 * getWithParams and builds a page bean by the same inline steps: an errorCode above zero copies
 * the client's error, otherwise the body is read and parsed by Gson, and a null result becomes
 * errortype 101. Most writes go to manManageUrl and differ only in opflag: 1 logo, 2 topic update,
 * 3 user record, 4 delete posts, 5 set flag, 6 clear flag, 7 stats, 8 pureface, 9 restore. The
 * manager list and the bursary calls use their own URLs. Free-text values go through encodeParam,
 * while numbers are appended directly.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.ForumbursaryPageBean;
import com.solrano.sjgslib.pagebean.ManListPageBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * ============================================================
 * 功能：论坛字版相关操作
 * ============================================================
 * 
 */
public class ForumApi
{
	/**
	 * Context passed to every request this object makes.
	 */
	private Context context;
	public ForumApi(Context _context)
	{
		this.context = _context;
	}

	/**
	 * URL-encodes as UTF-8 so that '&', '=' and spaces in user text cannot split the query; for
	 * example "a b&c" becomes "a+b%26c". String.valueOf turns a null argument into the four-letter
	 * text "null", which is then sent. Java always supports UTF-8, so the raw-text fallback is not
	 * expected to run.
	 */
	private static String encodeParam(String value)
	{
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * 处理用户对贴子的相关操作
	 */
	public BasePageBean updateTopic(
			 int topicid
			,int forumid
			,String title
			,String content
			,int istop
			,int ppid
			,int noteflat)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The numeric fields are appended without encoding; only title and content, below, go
		// through encodeParam.
		sb.append("forumid=").append(forumid)// 论坛版块ID
		.append("&opflag=2")// 操作标记
		.append("&noteflat="+noteflat)
		.append("&topicid="+topicid)// 贴子ID
		;
		sb.append("&title="+encodeParam(title))
		.append("&content="+encodeParam(content))
		.append("&istop="+istop)
		.append("&ppid="+ppid)
		;
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		// An errorCode above zero means the request itself failed, so the stream is left unread.
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			// readText sits outside the try, so anything it throws reaches the caller; only Gson
			// failures are swallowed.
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			// A null here covers both a parse exception and an empty body, for which Gson returns
			// null. Both become errortype 101 with a fixed message.
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
     *  管理用户记录
     */
	public BasePageBean manageUserRecord(
			int mtype,// 修改类型
			int forumid,// 版块ID
			int optype,
			int objuserid// 被操作用户ID
            )
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// User-record changes use opflag 3; mtype, optype and objuserid are sent as plain
		// integers.
		sb.append("forumid=").append(forumid).append("&opflag=3").append("&mtype="+mtype);
		sb.append("&optype="+optype)
		.append("&objuserid="+objuserid)
		;
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 *  按条件删除用户帖子
	 */
	public BasePageBean deleteUserPosts(
			int forumid// 版块ID
			,int optype
			,int objuserid// 被操作用户ID
			,int deltype
			,String begindate
			,String enddate
			)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The dates are encoded as text with no format check, so the server receives whatever the
		// caller passed.
		sb.append("forumid=").append(forumid).append("&opflag=4");
		sb.append("&optype="+optype)
		.append("&objuserid="+objuserid)
		.append("&deltype="+deltype)
		.append("&begindate="+encodeParam(begindate))
		.append("&enddate="+encodeParam(enddate))
		;
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}

	/**
	 *  获取版块管理人员列表
	 */
	public ManListPageBean getManList(int forumid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The manager list sends only forumid, to its own URL and without an opflag.
		sb.append("forumid=").append(forumid);
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManListUrl, sb.toString(), "YOUR_REQUEST_KEY");
		// Same response handling as above, but the fallback bean is a ManListPageBean with a
		// fetch-failure message.
		ManListPageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new ManListPageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, ManListPageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new ManListPageBean();
				pageBean.errortype = 101;
				pageBean.msg = "获取数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 *  设置版块Logo
	 */
	public BasePageBean setForumLogo(int forumid,String logopath)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The logo path is encoded, so "/img/a b.png" is sent as "%2Fimg%2Fa+b.png".
		sb.append("forumid=").append(forumid).append("&opflag=1").append("&logopath="+encodeParam(logopath));
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
    }
	
	/**
	 * 设置版块的pureface与repeat参数
	 */
	public BasePageBean setPureFace(int forumid, int pureface, int repeat)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// pureface and repeat go out as plain integers under opflag 8.
		sb.append("forumid=").append(forumid).append("&opflag=8");
		sb.append("&pureface="+pureface)
		.append("&repeat="+repeat)
		;
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
    }
	
	/**
	 *  恢复帖子
	 */
	public BasePageBean restoreTopic(int forumid
			,int topicid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// Restore needs only forumid and topicid with opflag 9.
		sb.append("forumid=").append(forumid)
		.append("&opflag=9");
		sb.append("&topicid="+topicid);
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 * 设置贴子标记
	 */
	public BasePageBean setTopicFlag(
			int forumid
			,int topicid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// Setting a flag uses opflag 5; clearTopicFlag sends the same parameters with opflag 6.
		sb.append("forumid=").append(forumid)
		.append("&opflag=5");
		sb.append("&topicid="+topicid);
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 * 清除贴子标记
	 */
	public BasePageBean clearTopicFlag(
			int forumid
			,int topicid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		sb.append("forumid=").append(forumid)
		.append("&opflag=6");
		sb.append("&topicid="+topicid);
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 * 获取版块用户统计记录
	 */
	public BasePageBean queryUserStats(
			int forumid
			,int optype
			,int daytype
			,int objuserid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The reply is parsed as BasePageBean, so any statistics fields in the JSON outside that
		// type are dropped by Gson.
		sb.append("forumid=").append(forumid)
		.append("&opflag=7");
		sb.append("&optype="+optype)
		.append("&daytype="+daytype)
		.append("&objuserid="+objuserid);
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 * 获取版块乐豆统计记录
	 */
	public ForumbursaryPageBean getForumBursary(
			int pagetype
			,int page
			,int pagesize
			,int forumid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The bursary list has its own URL and no opflag; pagetype, page and pagesize are sent
		// unchecked.
		sb.append("forumid=").append(forumid)
		.append("&page="+page)
		.append("&pagesize="+pagesize)
		.append("&pagetype="+pagetype);
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manForumBursaryUrl, sb.toString(), "YOUR_REQUEST_KEY");
		ForumbursaryPageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new ForumbursaryPageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, ForumbursaryPageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new ForumbursaryPageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
	
	/**
	 * 提交版块操作
	 */
	public BasePageBean submitForumOp(
			int forumid
			,int optype
			,int opflag
			,int objuserid)
	{
		// 拼凑参数
		StringBuilder sb = new StringBuilder();
		// The parameter names here are capitalised, unlike the other methods, and opflag comes
		// from the caller instead of being fixed. The request goes to manManageBursaryUrl.
		sb.append("Forumid=").append(forumid)
		.append("&Opflag=").append(opflag)
		.append("&Optype=").append(optype)
		.append("&Objuserid=").append(objuserid)
		;
		
		// 发送请求
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manManageBursaryUrl, sb.toString(), "YOUR_REQUEST_KEY");
		BasePageBean pageBean = null;
		if(client.errorCode>0){
			pageBean = new BasePageBean();
			pageBean.msg = client.errorMessage;
			pageBean.errortype = client.errorCode;
		}else{
			String responseStr = StreamUtils.readText(client.stream);
			try{
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, BasePageBean.class);
			}catch (Exception e) {
			}
			if(pageBean==null){
				pageBean = new BasePageBean();
				pageBean.errortype = 101;
				pageBean.msg = "提交数据失败！";
			}
		}
		return pageBean;
	}
}
