/*
 * Each public method builds a query string from its arguments, sends it with HttpClient (plain get
 * or getWithParams), and turns the reply into its own page bean type. All six follow one path: a
 * positive client error code is copied into a new bean, otherwise the body is read as text and
 * parsed with Gson, and a failed or empty parse falls back to a bean with a fixed message. Each
 * call makes its own Gson instance, so nothing is shared between calls except the context.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BlackListPageBean;
import com.solrano.sjgslib.pagebean.ForumListPageBean;
import com.solrano.sjgslib.pagebean.InformListPageBean;
import com.solrano.sjgslib.pagebean.NoteListPageBean;
import com.solrano.sjgslib.pagebean.TopAswscorePageBean;

/**
 * Wraps the forum endpoints. Each method returns a page bean and never null: a transport error
 * copies the client's code and message, and an unparsable body gets errortype 101.
 */
public class ForumListApi
{
	/**
	 * Held only to pass into each HttpClient call.
	 */
	private Context context;

	/**
	 * The context is kept for the object's lifetime, so an Activity passed here stays referenced
	 * as long as this api object does.
	 */
	public ForumListApi(Context context)
	{
		this.context = context;
	}

	/**
	 * 获取版块列表
	 * 
	 * @param p
	 *            第N页
	 * @param pagesize
	 *            每页大小
	 * @param total
	 *            总条数
	 * @return
	 */
	public ForumListPageBean getForumList(int p, int pagesize,int total)
	{
		// Stays null if the body cannot be parsed, which is what triggers the fallback below.
		ForumListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// For p 2, pagesize 20 and total 0 this builds p=2&pagesize=20&total=0.
		sb.append("p=").append(p).append("&pagesize=").append(pagesize)
				.append("&total=").append(total);

		HttpClient client = HttpClient.get(context, ApiUrls.topForumUrl, sb.toString());

		// Only a positive errorCode counts as a transport failure; zero or negative means the
		// stream is read.
		if(client.errorCode > 0)
		{
			ret = new ForumListPageBean();
			ret.errortype = client.errorCode;
			ret.msg = client.errorMessage;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			// Gson failures are swallowed on purpose, so bad JSON becomes errortype 101 rather
			// than an exception.
			try
			{
				ret = new Gson().fromJson(json, ForumListPageBean.class);
			}
			catch(Exception e)
			{
			}

			// Gson also returns null for an empty body, so this covers both empty and malformed
			// responses.
			if(ret == null)
			{
				ret = new ForumListPageBean();
				ret.errortype = 101;
				// The fallback text differs between methods, so errortype 101 is the steady way to
				// recognise a parse failure, not the message.
				ret.msg = "操作失败！";
			}
		}

		return ret;
	}
	
	/**
	 * 搜索版块列表
	 * @param ppid
	 * @param searchkey
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public ForumListPageBean searchForumList(int ppid , String searchkey,int p, int pagesize,int total)
	{
		ForumListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// The search key is URL-encoded because it is free text; the numeric fields need no
		// encoding.
		sb.append("ppid=").append(ppid).append("&searchkey=").append(HttpClient.urlEncode(searchkey))
				.append("&p=").append(p).append("&pagesize=")
				.append(pagesize).append("&total=").append(total);

		// Same layout as getForumList, but with ppid and the encoded key in front, as in
		// ppid=3&searchkey=...&p=1&pagesize=20&total=0.
		HttpClient client = HttpClient.get(context, ApiUrls.searchForumUrl, sb.toString());

		if(client.errorCode > 0)
		{
			ret = new ForumListPageBean();
			ret.errortype = client.errorCode;
			ret.msg = client.errorMessage;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json, ForumListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new ForumListPageBean();
				ret.errortype = 101;
				ret.msg = "操作失败！";
			}
		}

		return ret;
	}
	
	/**
	 * 获取便签内容
	 * @param forumid
	 * @return
	 */
	public NoteListPageBean getNoteList(int forumid)
	{
		// Same three-way flow as getForumList; only the request call, the bean type and the
		// fallback text change.
		NoteListPageBean ret = null;

		StringBuilder pdata = new StringBuilder();
		// The note list takes only forumid, so there is no paging here.
		pdata.append("forumid=").append(forumid);
		// Unlike getForumList, this goes through getWithParams with an extra string argument
		// rather than plain get.
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manNoteListUrl,
				pdata.toString(), "CHANGEME");

		if(client.errorCode > 0)
		{
			// Here msg is set before errortype; the order makes no difference to the returned
			// bean.
			ret = new NoteListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);

			try
			{
				// Gson is given a class, so a JSON array or a bare string in the body throws and
				// ends up as the 101 fallback.
				ret = new Gson().fromJson(json, NoteListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new NoteListPageBean();
				ret.errortype = 101;
				ret.msg = "获取列表失败！";
			}
		}

		return ret;
	}
	
	/**
	 * 获取回答积分排行
	 * @param forumid
	 * @param ordertype
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public TopAswscorePageBean getTopAnswerScoreList(int forumid,int ordertype ,int p , int pagesize,int total)
	{
		TopAswscorePageBean ret = null;

		StringBuilder pdata = new StringBuilder();
		// The ordertype argument is sent under the name typeid, so the parameter name does not
		// match the query key.
		pdata.append("forumid=").append(forumid).append("&typeid=").append(ordertype).append("&p=").append(p).append("&pagesize=").append(pagesize)
		.append("&total=").append(total);
		// Plain get, like the two forum list methods, while the note, inform and black lists use
		// getWithParams.
		HttpClient client = HttpClient.get(context, ApiUrls.topAswScoreUrl,
				pdata.toString());

		if(client.errorCode > 0)
		{
			ret = new TopAswscorePageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);

			try
			{
				ret = new Gson().fromJson(json, TopAswscorePageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new TopAswscorePageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败!";
			}
		}

		return ret;
	}


	/**
	 * 获取吐槽列表
	 * 
	 * @param p
	 * @param pagesize
	 * @param forumid
	 * @param isresponse
	 * @return
	 */
	public InformListPageBean getInformList(int p, int pagesize, int forumid,
			int isresponse)
	{
		InformListPageBean ret = null;

		StringBuilder pdata = new StringBuilder();
		// The isresponse argument is sent as ishandler.
		pdata.append("forumid=").append(forumid).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&ishandler=")
				.append(isresponse);
		// Unlike the other paged calls, this sends no total parameter, only forumid, p, pagesize
		// and ishandler.
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manInformListUrl,
				pdata.toString(), "CHANGEME");

		if(client.errorCode > 0)
		{
			ret = new InformListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);

			try
			{
				ret = new Gson().fromJson(json, InformListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new InformListPageBean();
				ret.errortype = 101;
				ret.msg = "获取列表失败！";
			}
		}

		return ret;
	}
	
	/**
	 * 黑名单列表
	 * @param p
	 * @param pagesize
	 * @param forumid
	 * @param blackuserid
	 * @return
	 */
	public BlackListPageBean getBlackList(int p,int pagesize,int forumid ,int blackuserid)
	{
		BlackListPageBean ret = null;

		StringBuilder pdata = new StringBuilder();
		// blackuserid goes last; all four values are ints, so nothing needs encoding.
		pdata.append("forumid=").append(forumid).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&blackuserid=").append(blackuserid);
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manBlackListUrl,
				pdata.toString(), "CHANGEME");

		// Same error contract as the other methods: the transport code and message are passed
		// through unchanged.
		if(client.errorCode > 0)
		{
			ret = new BlackListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);

			try
			{
				ret = new Gson().fromJson(json, BlackListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new BlackListPageBean();
				ret.errortype = 101;
				ret.msg = "获取列表失败！";
			}
		}

		return ret;
	}
}
