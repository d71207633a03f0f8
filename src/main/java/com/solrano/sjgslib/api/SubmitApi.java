/*
 * Submits user content to a forum with one HttpClient.getWithParams request and parses the reply
 * into a BasePageBean, which is always non-null. A transport error carries the client's code and
 * message. A reply that cannot be parsed gets errortype 101 with a failure text specific to
 * submitting.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;

public class SubmitApi
{
	private Context context;

	public SubmitApi(Context context)
	{
		this.context = context;
	}
	
	/**
	 * 提交信息
	 * @param forumid
	 * @param opflag
	 * @param content
	 * @return
	 */
	public BasePageBean submitContent(int forumid,int opflag,String content)
	{
		BasePageBean ret = null;

		StringBuilder pdata = new StringBuilder();
		// The content is URL-encoded so that any & or = in it stays part of its value.
		pdata.append("forumid=").append(forumid).append("&opflag=").append(opflag).append("&content=").append(HttpClient.urlEncode(content));
		HttpClient client = HttpClient.getWithParams(context, ApiUrls.manGroupSendMsgUrl,
				pdata.toString(), "CHANGEME");

		// A positive errorCode short-circuits before any body is read, so the bean reports the
		// client's own error instead of a server reply.
		if(client.errorCode > 0)
		{
			ret = new BasePageBean();
			ret.msg = client.errorMessage;
			ret.errortype = client.errorCode;
		}
		else
		{
			String json = StreamUtils.readText(client.stream);

			try
			{
				ret = new Gson().fromJson(json, BasePageBean.class);
			}
			catch(Exception e)
			{
			}

			// The fallback code 101 is the same one the fetch APIs use, but the message reports a
			// failed submit rather than a failed fetch.
			if(ret == null)
			{
				ret = new BasePageBean();
				ret.errortype = 101;
				ret.msg = "提交数据失败！";
			}
		}

		return ret;
	}
}
