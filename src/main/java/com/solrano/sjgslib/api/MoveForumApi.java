/*
 * Fetches the mobile forum section list with one HttpClient.getWithParams request that sends an
 * empty parameter string, and parses the JSON body with Gson into a MoveforumlistPageBean. The
 * result is never null: every failure comes back as a bean carrying errortype and msg.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.MoveforumlistPageBean;

public class MoveForumApi
{
	private Context context;

	public MoveForumApi(Context context)
	{
		this.context = context;
	}
	
	/**
	 * 移动论坛版块
	 * @return
	 */
	public MoveforumlistPageBean getMoveForumList()
	{
		MoveforumlistPageBean ret = null;

		StringBuilder pdata = new StringBuilder();
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.moveForumListUrl,
				pdata.toString(), "CHANGEME");

		// A positive errorCode means the request failed, so the client's code and message are
		// copied into the bean in place of parsed data.
		if(client.errorCode > 0)
		{
			ret = new MoveforumlistPageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);

			try
			{
				ret = new Gson().fromJson(json, MoveforumlistPageBean.class);
			}
			catch(Exception e)
			{
			}

			if(ret == null)
			{
				ret = new MoveforumlistPageBean();
				ret.errortype = 101;
				ret.msg = "获取数据失败！";
			}
		}

		return ret;
	}

}
