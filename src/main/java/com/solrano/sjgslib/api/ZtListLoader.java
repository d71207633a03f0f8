/*
 * Fetches one page of the list served by ztListUrl for a pid and forumid. It returns a
 * ZtListPageBean holding the parsed reply, or the transport error code and message, or errortype
 * 101 when the body gives no bean.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.ZtListPageBean;

public class ZtListLoader {

	private Context context;

	public ZtListLoader(Context context) {
		this.context = context;
	}

	/**
	 * 获取专题列表
	 */
	public ZtListPageBean loadZtList(int pid, int forumid, int p, int pagesize,
			int total) {
		// For example, pid=1, forumid=7, p=1, pagesize=10, total=0 sends
		// pid=1&forumid=7&p=1&pagesize=10&total=0.
		ZtListPageBean result = null;
		StringBuilder sb = new StringBuilder();
		sb.append("pid=").append(pid).append("&forumid=").append(forumid)
				.append("&p=").append(p).append("&pagesize=").append(pagesize)
				.append("&total=").append(total);
		HttpClient response = HttpClient.get(this.context,
				ApiUrls.ztListUrl, sb.toString());
		if (response.errorCode > 0) {
			result = new ZtListPageBean();
			result.msg = response.errorMessage;
			result.errortype = response.errorCode;
		} else {
			String resultStr = StreamUtils.readText(response.stream);
			try {
				// A parse exception is swallowed without logging, which leaves result null for the
				// 101 fallback.
				result = new Gson().fromJson(resultStr, ZtListPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new ZtListPageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}
		return result;
	}

}
