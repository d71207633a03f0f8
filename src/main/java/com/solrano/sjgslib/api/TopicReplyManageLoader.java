/*
 * Sends reply-management actions for one floor of a topic to rlyManageUrl and reports the outcome
 * as a BasePageBean. Both methods build a query with topicid, a fixed managetype and rlyid, then
 * send it through HttpClient.getWithParams with the same fixed string as the fourth argument. A
 * transport error or an unparseable body is turned into an error bean in the same way as the list
 * loaders. deleteReply sends managetype 1 with deltype 0, while markReply sends managetype 2 and
 * no deltype.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;

/**
 * @Title:话题回复管理加载器
 */
public class TopicReplyManageLoader {

	/**
	 * Set once by the constructor and used for both requests.
	 */
	private Context context;

	public TopicReplyManageLoader(Context context) {
		this.context = context;
	}

	/**
	 * 回复删除 manageType: 1:回复删除 param : topicid-话题ID rlyid-楼层ID deltype-删除类型
	 */
	public BasePageBean deleteReply(int topicid, int rlyid) {
		// For example, topicid=8 and rlyid=3 send topicid=8&managetype=1&deltype=0&rlyid=3.
		BasePageBean result = null;
		int managetype = 1; // 回复删除
		int deltype = 0;// 固定为0
		StringBuilder sb = new StringBuilder();
		sb.append("topicid=").append(topicid).append("&managetype=")
				.append(managetype).append("&deltype=").append(deltype)
				.append("&rlyid=").append(rlyid);
		HttpClient response = HttpClient.getWithParams(context,
				ApiUrls.rlyManageUrl, sb.toString(), "dkslifjk");

		if (response.errorCode > 0) {
			result = new BasePageBean();
			result.msg = response.errorMessage;
			result.errortype = response.errorCode;
		} else {
			String resultStr = StreamUtils.readText(response.stream);
			try {
				result = new Gson().fromJson(resultStr, BasePageBean.class);
			} catch (Exception e) {
			}
			// Only a null bean becomes 101; a parsed bean whose own errortype reports a
			// server-side refusal is returned as it is.
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}
		return result;
	}

	/**
	 * 推荐帖,标为精彩帖子 manageType: 2:推荐帖,标为精彩帖子 param : topicid-话题ID rlyid-楼层ID
	 */
	public BasePageBean markReply(int topicid, int rlyid) {
		// Differs from deleteReply only in managetype 2 and in leaving out deltype; for example,
		// topicid=8 and rlyid=3 send topicid=8&managetype=2&rlyid=3.
		BasePageBean result = null;
		int managetype = 2; // 推荐帖
		StringBuilder sb = new StringBuilder();
		sb.append("topicid=").append(topicid).append("&managetype=")
				.append(managetype).append("&rlyid=").append(rlyid);
		HttpClient response = HttpClient.getWithParams(context,
				ApiUrls.rlyManageUrl, sb.toString(), "dkslifjk");

		if (response.errorCode > 0) {
			result = new BasePageBean();
			result.msg = response.errorMessage;
			result.errortype = response.errorCode;
		} else {
			String resultStr = StreamUtils.readText(response.stream);
			try {
				result = new Gson().fromJson(resultStr, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}
		return result;
	}

}
