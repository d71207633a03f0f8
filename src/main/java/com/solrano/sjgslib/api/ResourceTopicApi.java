/*
 * Wraps the resource and topic list endpoints: each method builds a query string from its
 * arguments, sends it through HttpClient.get with the stored Context, and parses the JSON body
 * with Gson into a page bean. Every method returns a non-null bean. A positive client errorCode is
 * copied into errortype and msg, and a parse failure gives errortype 101 in every method except
 * getResourcePage. Only getResourcePage adds a local cache through ResourcePageDao: it serves
 * cached elements under an hour old, refreshes the cache from a successful non-empty reply, and
 * falls back to the cache when parsing fails.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.bean.ResourcePageElementBean;
import com.solrano.sjgslib.cache.ResourcePageDao;
import com.solrano.sjgslib.pagebean.ResourceGoodUserPageBean;
import com.solrano.sjgslib.pagebean.ResourceZtPageBean;
import com.solrano.sjgslib.pagebean.ResourcepagePageBean;
import com.solrano.sjgslib.pagebean.TopicListPageBean;

import java.util.List;

public class ResourceTopicApi
{
	private Context context;

	public ResourceTopicApi(Context context)
	{
		this.context = context;
	}

	/**
	 * 获得资源专题列表
	 * 
	 * @param typeid
	 * @param p
	 * @param pagesize
	 * @param total
	 * @param pid
	 * @param forumid
	 * @return
	 */
	public ResourceZtPageBean getResourceZtList(int typeid, int p,
			int pagesize, int total, int pid, int forumid)
	{
		ResourceZtPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// No URL encoding is needed because all six values are ints; for example, typeid=3, p=1,
		// pagesize=10, total=0, pid=5, forumid=7 gives
		// "typeid=3&p=1&pagesize=10&total=0&pid=5&forumid=7".
		sb.append("typeid=").append(typeid).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&total=")
				.append(total).append("&pid=").append(pid).append("&forumid=")
				.append(forumid);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceZtUrl, sb.toString());

		if(client.errorCode > 0)
		{
			ret = new ResourceZtPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				// A Gson exception is swallowed, which leaves ret null for the fallback below.
				ret = new Gson().fromJson(json, ResourceZtPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new ResourceZtPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}

	/**
	 * 获得资源 分页列表
	 * 
	 * @return
	 */
	public ResourcepagePageBean getResourcePage()
	{
		ResourcepagePageBean ret = null;

		// A new DAO is created on each call, and this one instance serves the cache read, the save
		// and the fallback read.
		ResourcePageDao dao = new ResourcePageDao(context);
		// 本地缓存
		List<ResourcePageElementBean> lstCacheNews = dao.loadResourcePages();

		// 缓存在一小时内则直接使用
		if(lstCacheNews != null && lstCacheNews.size() > 0
				&& (lstCacheNews.get(0).addtime > (System
						.currentTimeMillis() - (1l * 60l * 60l * 1000l))))
		{
			// Only the first cached element's addtime decides freshness: with now at 10,000,000 ms
			// the cutoff is 10,000,000 − 3,600,000 = 6,400,000, so an addtime of 7,000,000 is
			// served from the cache and one of 6,000,000 triggers a fetch.
			ret = new ResourcepagePageBean();
			ret.elementlist = lstCacheNews;
		}
		else
		{
			// Only a stale or empty cache reaches the network, and this request sends no
			// parameters.
			HttpClient client = HttpClient.get(context, ApiUrls.resourcePageUrl, "");

			if(client.errorCode > 0)
			{
				// A transport error returns just the code and message; the cache is not read on
				// this branch, even when it holds older elements.
				ret = new ResourcepagePageBean();
				ret.msg = client.errorMessage;
				ret.errortype = client.errorCode;
			}
			else
			{
				String json = StreamUtils.readText(client.stream);
				try
				{
					ret = new Gson().fromJson(json,
							ResourcepagePageBean.class);

					// 缓存更新
					if(ret != null && ret.elementlist.size() > 0)
					{
						// The size check keeps an empty reply from overwriting the cache. If
						// elementlist is null, the call throws, the catch swallows it, and the
						// parsed bean is returned without being saved.
						dao.saveResourcePages(ret.elementlist);
					}
				}
				catch(Exception e)
				{
				}

				// This branch is reached only when parsing failed. The bean gets whatever the
				// cache now holds, which may be older than an hour or empty, and no errortype or
				// msg is set here, so callers see it as a success.
				if(ret == null)
				{
					// 数据获取异常时读取缓存
					List<ResourcePageElementBean> lstCacheInfos = dao
							.loadResourcePages();
					ret = new ResourcepagePageBean();
					ret.elementlist = lstCacheInfos;

				}
			}
		}

		return ret;
	}

	/**
	 * 获得用户主题列表
	 * 
	 * @param uid
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public TopicListPageBean getTopicListByUid(int uid, int p, int pagesize,
			int total)
	{
		TopicListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// Example: uid=42, p=2, pagesize=20, total=0 sends "uid=42&p=2&pagesize=20&total=0".
		sb.append("uid=").append(uid).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&total=")
				.append(total);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceGoodByUserUrl, sb.toString());

		if(client.errorCode > 0)
		{
			ret = new TopicListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json, TopicListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new TopicListPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}

	/**
	 * 论坛主题列表
	 * 
	 * @param pid
	 * @param forumid
	 * @param typeid
	 * @param classid
	 * @param ordertype
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public TopicListPageBean getTopicList(int pid, int forumid, int typeid,
			int classid, int ordertype, int p, int pagesize, int total)
	{
		TopicListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// All eight ints are appended in signature order; for example, pid=1, forumid=2, typeid=0,
		// classid=0, ordertype=1, p=1, pagesize=20, total=0 yields
		// "pid=1&forumid=2&typeid=0&classid=0&ordertype=1&p=1&pagesize=20&total=0".
		sb.append("pid=").append(pid).append("&forumid=").append(forumid)
				.append("&typeid=").append(typeid).append("&classid=")
				.append(classid).append("&ordertype=").append(ordertype)
				.append("&p=").append(p).append("&pagesize=").append(pagesize)
				.append("&total=").append(total);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceTopicListUrl, sb.toString());
		if(client.errorCode > 0)
		{
			ret = new TopicListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json, TopicListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new TopicListPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}
		return ret;
	}
	
	
	/**
	 * 论坛主题列表
	 * 
	 * @param pid
	 * @param forumid
	 * @param typeid
	 * @param classid
	 * @param ordertype
	 * @param p
	 * @param pagesize
	 * @param total
	 * @param ishome
	 * @return
	 */
	public TopicListPageBean getHomeTopicList(int pid, int forumid, int typeid,
			int classid, int ordertype, int p, int pagesize, int total , int ishome)
	{
		TopicListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// This is the same query and endpoint as getTopicList with an ishome field appended last,
		// and the reply is parsed into the same TopicListPageBean.
		sb.append("pid=").append(pid).append("&forumid=").append(forumid)
				.append("&typeid=").append(typeid).append("&classid=")
				.append(classid).append("&ordertype=").append(ordertype)
				.append("&p=").append(p).append("&pagesize=").append(pagesize)
				.append("&total=").append(total).append("&ishome=").append(ishome);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceTopicListUrl, sb.toString());
		if(client.errorCode > 0)
		{
			ret = new TopicListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json, TopicListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new TopicListPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}
		return ret;
	}

	/**
	 * 搜索主题列表
	 * 
	 * @param pid
	 * @param forumid
	 * @param searchkey
	 * @param typeid
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public TopicListPageBean searchTopicList(int pid, int forumid,
			String searchkey, int typeid, int p, int pagesize, int total)
	{
		TopicListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// searchkey is the only free-text argument, so only it goes through HttpClient.urlEncode;
		// left unencoded, an & or = inside it would split it into extra query parameters.
		sb.append("pid=").append(pid).append("&forumid=").append(forumid)
				.append("&searchkey=").append(HttpClient.urlEncode(searchkey))
				.append("&typeid=").append(typeid).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&total=")
				.append(total);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceSearchUrl, sb.toString());

		if(client.errorCode > 0)
		{
			ret = new TopicListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json, TopicListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new TopicListPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}

	/**
	 * 按 sid 获得主题列表
	 * 
	 * @param sid
	 * @param p
	 * @param pagesize
	 * @param total
	 * @return
	 */
	public TopicListPageBean getTopicListBySid(int sid, int p, int pagesize,
			int total)
	{
		TopicListPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// These are the same paging fields as getTopicListByUid, keyed by sid and sent to a
		// different endpoint.
		sb.append("sid=").append(sid).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&total=")
				.append(total);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceGoodByZtUrl, sb.toString());

		if(client.errorCode > 0)
		{
			ret = new TopicListPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json, TopicListPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new TopicListPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}

	/**
	 * 获取资源优质用户列表
	 * 
	 * @param type
	 *            类型
	 * @param p
	 *            第N页
	 * @param pagesize
	 *            每页大小
	 * @param total
	 *            总条数
	 * @return
	 */
	public ResourceGoodUserPageBean getResourceGoodUserList( int type, int p,
			int pagesize, int total)
	{
		ResourceGoodUserPageBean ret = null;

		StringBuilder sb = new StringBuilder();
		// type is sent first, then the paging fields, and the reply is parsed into
		// ResourceGoodUserPageBean rather than a topic list.
		sb.append("type=").append(type).append("&p=").append(p)
				.append("&pagesize=").append(pagesize).append("&total=")
				.append(total);

		HttpClient client = HttpClient.get(context, ApiUrls.resourceGoodUserUrl, sb.toString());

		if(client.errorCode > 0)
		{
			ret = new ResourceGoodUserPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);
			try
			{
				ret = new Gson().fromJson(json,ResourceGoodUserPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new ResourceGoodUserPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}

}
