/*
 * Wraps the forum's topic endpoints: reading topic details, content, logs and lists, creating
 * topics, and sending moderation actions. Each request is built as an ampersand-joined query
 * string from the method's arguments and sent through HttpClient's get, post or getWithParams to a
 * URL constant in ApiUrls. The reply becomes a page bean of the method's return type. A transport
 * failure (errorCode above zero) copies HttpClient's message and code into the bean. Otherwise the
 * body is parsed with Gson, and errortype 101 plus a fixed message is set when parsing throws or
 * yields null. The six add*Topic methods all delegate to the private sendWriteTopic, and the
 * constructor's Context is the only state shared between calls.
 */
package com.solrano.sjgslib.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.util.PageBeanParser;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.BatchLogPageBean;
import com.solrano.sjgslib.pagebean.FootListPageBean;
import com.solrano.sjgslib.pagebean.LogListPageBean;
import com.solrano.sjgslib.pagebean.PhoneUserPagebean;
import com.solrano.sjgslib.pagebean.TopicContentPageBean;
import com.solrano.sjgslib.pagebean.TopicDetailPageBean;
import com.solrano.sjgslib.pagebean.TopicPrizeLogPageBean;
import com.solrano.sjgslib.pagebean.TopicRecommendPageBean;
import com.solrano.sjgslib.pagebean.WriteTopicPageBean;

/**
 * 帖子相关数据接口类
 * 
 * */
public class TopicService {

	/**
	 * Context passed as the first argument to every HttpClient call in this class, except the post
	 * in sendWriteTopic. It is set once by the constructor and never reassigned.
	 */
	private Context context;

	/**
	 * Only stores the Context; no request is made here. Every method builds its own StringBuilder
	 * and Gson, so one instance keeps no per-request state between calls.
	 */
	public TopicService(Context context) {
		this.context = context;
	}

	/**
	 * @param topicid
	 * @return BasePageBean
	 */
	public BasePageBean addFavorite(int topicid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		// Example: topicid 42 gives the query "topicid=42". Ints are appended directly because
		// they need no encoding.
		sb = new StringBuilder();
		sb.append("topicid=").append(topicid);
		// The query is handed over as a separate string argument; this method does not join it
		// onto the URL itself.
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.addFavUrl, sb.toString());

		// Only an errorCode above zero is treated as a transport failure, so zero or a negative
		// code falls through to reading the body. On failure the bean carries HttpClient's message
		// and code instead of server JSON.
		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			// The whole response body is read to a string first, so Gson gets the complete text in
			// one piece.
			String ret = StreamUtils.readText(httpResult.stream);
			// Any exception from Gson is swallowed here; the null check below turns it into the
			// 101 result.
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			// Reached when Gson threw or returned null. errortype 101 is the fixed code this class
			// uses for an unreadable reply, with a short failure message ("operation failed") for
			// display.
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}

		// Never null: the failure branch and the parse branch both end with a bean assigned.
		return result;
	}

	/**
	 * @param topicid
	 * @param cent
	 * @return BasePageBean
	 */
	public BasePageBean submitTopicScore(int topicid, int cent) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Example: topicid 5 and cent 20 give "topicid=5&cent=20", sent by get to editPriceUrl.
		sb.append("topicid=").append(topicid).append("&cent=").append(cent);
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.editPriceUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			// Same fallback as elsewhere, with the message "submitting data failed".
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}

	/**
	 * 以 flag=1 提交帖子推送项
	 * 
	 * @param topicid
	 *            帖子ID
	 * @param itemid
	 *            推送ID
	 * @param forumid
	 *            版块ID
	 * @param topictype
	 * @return BasePageBean
	 */
	public BasePageBean setTopicItem(int topicid, int itemid, int forumid,
			int topictype) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// The key order differs from the parameter order, and flag is fixed. Example:
		// setTopicItem(10, 3, 7, 2) gives "topicid=10&itemid=3&flag=1&topictype=2&forumid=7", sent
		// to topicVoteUrl.
		sb.append("topicid=").append(topicid).append("&itemid=")
				.append(itemid).append("&flag=1").append("&topictype=")
				.append(topictype).append("&forumid=").append(forumid);

		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.topicVoteUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}

		return result;
	}

	/**
	 * 管理操作，managetype 小于 7 时按 7 提交
	 */
	public BasePageBean manageTopicBlacklist(int forumid, int topicid,
			int managetype, int isbalck, String balckremark, int blackday,
			int balckuserid) {
		BasePageBean result = null;
		StringBuilder sb = null;
		// Worked cases: managetype 3 is sent as 7, while 7 or 9 pass through unchanged. The
		// parameter itself is overwritten, so the clamped value is what appears in the query.
		if (managetype < 7) {
			managetype = 7;
		}
		sb = new StringBuilder();
		// The keys isbalck, balckremark and balckuserid are sent spelled exactly as written, so
		// the server's field names must match them as they stand.
		sb.append("topicid=").append(topicid).append("&forumid=")
				.append(forumid).append("&managetype=").append(managetype)
				.append("&isbalck=").append(isbalck);
		// balckremark goes through urlEncode, like reason in reportTopic.
		sb.append("&balckremark=").append(HttpClient.urlEncode(balckremark)).append("&blackday=")
				.append(blackday).append("&balckuserid=").append(balckuserid);

		// Sent by getWithParams to topicOperationUrl. Many moderation methods below share this URL
		// and differ only in the managetype value and the extra keys.
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}
		return result;
	}

	/**
	 * @param topicid
	 * @param type
	 * @param op
	 * @param reason
	 *            理由
	 * @return BasePageBean
	 */
	public BasePageBean reportTopic(int topicid, int type, int op, String reason) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// type and op are appended as plain ints, and only the free-text reason is encoded.
		// Example: reportTopic(8, 1, 2, "ad") starts "topicid=8&type=1&op=2&reason=".
		sb.append("topicid=").append(topicid).append("&type=").append(type)
				.append("&op=").append(op).append("&reason=")
				.append(HttpClient.urlEncode(reason));
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.informAppUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}

		return result;
	}

	/**
	 * @param topicid
	 * @param isLock
	 * @param reason
	 * @return BasePageBean
	 */
	public BasePageBean lockTopic(int topicid, int isLock, String reason) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		sb.append("topicid=").append(topicid).append("&managetype=6&IsLock=")
				.append(isLock).append("&reason=").append(HttpClient.urlEncode(reason));
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}

	/**
	 * @param topicid
	 * @param title
	 *            标题
	 * @return BasePageBean
	 */
	public BasePageBean renameTopic(int topicid, String title) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Renames by get to editTopicUrl. updateTopicTitle sends the same two keys, but by post to
		// editTitleUrl.
		sb.append("topicid=").append(topicid).append("&title=")
				.append(HttpClient.urlEncode(title));
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.editTopicUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}

		return result;
	}

	/**
	 * @param topicid
	 * @param content
	 *            内容
	 * @param exid
	 *            扩展ID
	 * @param prevpath
	 *            预览路径
	 * @param actpath
	 *            实际路径
	 * @param fileext
	 *            扩展名
	 * @param filesize
	 *            文件大小
	 * @param filetitle
	 *            文件名称
	 * @param filedescrip
	 *            描述
	 * @return BasePageBean
	 */
	public BasePageBean saveTopicFiles(int topicid, String content,
			String exid, String prevpath, String actpath, String fileext,
			String filesize, String filetitle, String filedescrip) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Every string field is passed through HttpClient.urlEncode before appending. Only topicid
		// is appended raw, because it is an int.
		sb.append("topicid=").append(topicid).append("&content=")
				.append(HttpClient.urlEncode(content)).append("&exid=")
				.append(HttpClient.urlEncode(exid)).append("&prevpath=")
				.append(HttpClient.urlEncode(prevpath)).append("&actpath=")
				.append(HttpClient.urlEncode(actpath)).append("&fileext=")
				.append(HttpClient.urlEncode(fileext)).append("&filesize=")
				.append(HttpClient.urlEncode(filesize)).append("&filetitle=")
				.append(HttpClient.urlEncode(filetitle)).append("&filedescrip=")
				.append(HttpClient.urlEncode(filedescrip));
		// Uses post rather than get, to editContentUrl. updateTopicContent targets the same URL
		// with only topicid and content.
		com.solrano.common.http.HttpClient httpResult = HttpClient.post(context,
				ApiUrls.editContentUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				// Fallback message is "modifying content failed", as in updateTopicContent.
				result.msg = "修改内容失败！";
			}
		}

		return result;
	}

	/**
	 * @param currentpage
	 *            当前页
	 * @param pagesize
	 *            每页显示数
	 * @param forumid
	 *            版块ID
	 * @param topicid
	 *            主题ID
	 * @param op
	 *            操作类型
	 * @return LogListPageBean
	 */
	public LogListPageBean getTopicLogList(int currentpage, int pagesize,
			int forumid, int topicid, int op) {
		LogListPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Paging uses the key p, not page. Example: getTopicLogList(2, 20, 4, 8, 0) gives
		// "forumid=4&p=2&pagesize=20&topicid=8&op=0".
		sb.append("forumid=").append(forumid).append("&p=").append(currentpage)
				.append("&pagesize=").append(pagesize);
		sb.append("&topicid=").append(topicid).append("&op=").append(op);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.manLogListUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new LogListPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, LogListPageBean.class);
			} catch (Exception e) {
			}
			// Fallback message is "getting the list failed", shared by the list methods in this
			// class.
			if (result == null) {
				result = new LogListPageBean();
				result.errortype = 101;
				result.msg = "获取列表失败！";
			}
		}

		return result;
	}

	/**
	 * @param forumid
	 * @param pid
	 * @param page
	 * @param pagesize
	 * @param clubid
	 * @param orders
	 * @return PhoneUserPagebean
	 */
	public PhoneUserPagebean getPhoneUserPage(int forumid, int pid, int page,
			int pagesize, int clubid, int orders) {
		StringBuilder sb = null;

		sb = new StringBuilder();
		// This endpoint takes the page number under the key page, unlike the p key used by the
		// other list methods. Example: forumid 1, pid 0, page 3, pagesize 10, clubid 2, orders 0
		// gives "forumid=1&pid=0&page=3&pagesize=10&clubid=2&orders=0".
		sb.append("forumid=")
			.append(forumid)
			.append("&pid=")
			.append(pid)
			.append("&page=")
			.append(page)
			.append("&pagesize=")
			.append(pagesize)
			.append("&clubid=")
			.append(clubid)
			.append("&orders=")
			.append(orders);
		
		com.solrano.common.http.HttpClient httpResult = 
				HttpClient.getWithParams(context, ApiUrls.phonePlayerUrl, sb.toString(), "YOUR_KEY");
		
		// Unlike every other method here, this one leaves error and parse handling to
		// PageBeanParser.parse, given the target class and the raw HttpClient result.
		return PageBeanParser.parse(PhoneUserPagebean.class, httpResult);
	}
	
	/**
	 * @param topicid
	 *            帖子ID
	 * @param clear
	 *            为 true 时提交 clear=1
	 * @return TopicDetailPageBean
	 */
	public TopicDetailPageBean getTopicDetail(int topicid, Boolean clear) {
		TopicDetailPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// clear is a boxed Boolean and is unboxed by the ternary, so a null clear throws
		// NullPointerException before any request. true sends "&clear=1" and false sends
		// "&clear=0".
		sb.append("topicid=").append(topicid).append("&clear=")
				.append(clear ? "1" : "0");
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.bbsDetailUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new TopicDetailPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, TopicDetailPageBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("json", ret);
			}
			if (result == null) {
				result = new TopicDetailPageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}

		return result;
	}

	/**
	 * @param topicid
	 *            帖子ID
	 * @param pageIndex
	 *            页索引
	 * @param pageSize
	 *            每页数量
	 * @return TopicPrizeLogPageBean
	 */
	public TopicPrizeLogPageBean getPrizeLogList(int topicid, int pageIndex,
			int pageSize) {
		TopicPrizeLogPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Example: getPrizeLogList(8, 1, 15) gives "topicid=8&p=1&pagesize=15", sent by get to
		// topicActivityLogUrl.
		sb.append("topicid=").append(topicid).append("&p=").append(pageIndex)
				.append("&pagesize=").append(pageSize);
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.topicActivityLogUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new TopicPrizeLogPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, TopicPrizeLogPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new TopicPrizeLogPageBean();
				result.errortype = 101;
				result.msg = "获取数据！";
			}
		}

		return result;
	}

	/**
	 * writetype 同时作为 cid 提交
	 * 
	 * @param forumid
	 *            版块ID
	 * @param cid
	 *            作为 pid 提交
	 * @param writetype
	 *            发帖类型
	 * @param score
	 * @param rlyscore
	 * @param thanksuid
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @param lxstone
	 * @param actscore
	 * @return WriteTopicPageBean
	 */
	public WriteTopicPageBean addRewardTopic(int forumid, int cid, int writetype,
			int score, int rlyscore, int thanksuid, String title,
			String content, String urlresarr, String nameresarr,
			String hideresarr, String exhidearr, int lxstone, int actscore) {
		// The positional mapping into sendWriteTopic works like this. cid fills the pid slot, and
		// writetype fills both the writetype slot and the cid slot. score and rlyscore go through,
		// thanksuid lands in the thanksuid slot, and lxstone and actscore fill the last two slots.
		// Every file, vote and hide field is an empty string.
		return this.sendWriteTopic(forumid, cid, writetype, writetype, score,
				rlyscore, 0, 0, title, content, "", "", "", "", "", "", "",
				thanksuid, "", "", 0, 0, "", urlresarr, nameresarr, hideresarr,
				exhidearr, lxstone, actscore);
	}

	/**
	 * @param forumid
	 *            版块ID
	 * @param cid
	 *            作为 pid 提交
	 * @param writetype
	 *            发帖类型
	 * @param score
	 * @param rlyscore
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param votecontent
	 *            投票内容
	 * @param vtype
	 * @param vrange
	 * @param vexpDay
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @return WriteTopicPageBean
	 */
	public WriteTopicPageBean addVoteTopic(int forumid, int cid,
			int writetype, int score, int rlyscore, String title,
			String content, String votecontent, int vtype, int vrange,
			String vexpDay, String urlresarr, String nameresarr,
			String hideresarr, String exhidearr) {
		// cid fills the pid slot and the cid slot is 0. votecontent and the vtype, vrange and
		// vexpDay values are forwarded into their own slots. thanksuid, lxstone and actscore are
		// 0.
		return this.sendWriteTopic(forumid, cid, writetype, 0, score, rlyscore,
				0, 0, title, content, "", "", "", "", "", "", "", 0,
				votecontent, "", vtype, vrange, vexpDay, urlresarr,
				nameresarr, hideresarr, exhidearr, 0, 0);
	}

	/**
	 * 以 cid=5 提交
	 * 
	 * @param forumid
	 *            版块ID
	 * @param cid
	 *            作为 pid 提交
	 * @param writetype
	 *            发帖类型
	 * @param score
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @return WriteTopicPageBean
	 */
	public WriteTopicPageBean addScoreTopic(int forumid, int cid,
			int writetype, int score, String title, String content,
			String urlresarr, String nameresarr, String hideresarr,
			String exhidearr) {
		// Only score is forwarded among the numeric fields; rlyscore, uploadtype and classid are
		// 0. All file, vote and hide strings are empty, and lxstone and actscore are 0.
		return this.sendWriteTopic(forumid, cid, writetype, 5, score, 0, 0, 0,
				title, content, "", "", "", "", "", "", "", 0, "", "", 0, 0,
				"", urlresarr, nameresarr, hideresarr, exhidearr, 0, 0);
	}

	/**
	 * 以 writetype=6 提交富媒体帖子
	 * 
	 * @param forumid
	 *            版块ID
	 * @param cid
	 *            作为 pid 提交
	 * @param uploadtype
	 *            上传类型
	 * @param classid
	 *            类别
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param exid
	 *            扩展ID
	 * @param prevpath
	 *            预览路径
	 * @param actpath
	 *            实际路径
	 * @param fileext
	 *            扩展名
	 * @param filesize
	 *            文件大小
	 * @param filetitle
	 *            文件名称
	 * @param filedescrip
	 *            描述
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @return WriteTopicPageBean
	 */
	public WriteTopicPageBean addClassTopic(int forumid, int cid,
			int uploadtype, int classid, String title,
			String content, String exid, String prevpath, String actpath,
			String fileext, String filesize, String filetitle,
			String filedescrip, String urlresarr, String nameresarr,
			String hideresarr, String exhidearr) {
		// writetype is fixed at 6 and the cid slot is 0. uploadtype and classid take their slots,
		// and all seven file fields are forwarded. score, rlyscore, thanksuid, lxstone and
		// actscore are 0.
		return this.sendWriteTopic(forumid, cid, 6, 0, 0, 0, uploadtype,
				classid, title, content, exid, prevpath, actpath, fileext,
				filesize, filetitle, filedescrip, 0, "", "", 0, 0, "",
				urlresarr, nameresarr, hideresarr, exhidearr, 0, 0);
	}

	/**
	 * 以 cid=5 提交
	 * 
	 * @param forumid
	 *            版块ID
	 * @param cid
	 *            作为 pid 提交
	 * @param writetype
	 *            发帖类型
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param exid
	 *            扩展ID
	 * @param prevpath
	 *            预览路径
	 * @param actpath
	 *            实际路径
	 * @param fileext
	 *            扩展名
	 * @param filesize
	 *            文件大小
	 * @param filetitle
	 *            文件名称
	 * @param filedescrip
	 *            描述
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @return WriteTopicPageBean
	 */
	public WriteTopicPageBean addTopicWithAttachments(int forumid, int cid,
			int writetype, String title, String content, String exid,
			String prevpath, String actpath, String fileext, String filesize,
			String filetitle, String filedescrip, String urlresarr,
			String nameresarr, String hideresarr, String exhidearr) {
		// This matches addScoreTopic, but score is 0 and the file fields are forwarded instead
		// of being left empty.
		return this.sendWriteTopic(forumid, cid, writetype, 5, 0, 0, 0, 0,
				title, content, exid, prevpath, actpath, fileext, filesize,
				filetitle, filedescrip, 0, "", "", 0, 0, "", urlresarr,
				nameresarr, hideresarr, exhidearr, 0, 0);
	}

	/**
	 * 以 writetype=5 提交
	 * 
	 * @param forumid
	 *            版块ID
	 * @param cid
	 *            作为 pid 提交
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param hidecontent
	 *            隐藏内容
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @return WriteTopicPageBean
	 */
	public WriteTopicPageBean addHideTopic(int forumid, int cid,
			String title, String content, String hidecontent,
			String urlresarr, String nameresarr, String hideresarr,
			String exhidearr) {
		// cid fills the pid slot and the cid slot is 0. hidecontent goes into the hidecontent slot
		// and is sent under the key hideContent. Every other text field except title, content and
		// the four res arrays is empty.
		return this.sendWriteTopic(forumid, cid, 5, 0, 0, 0, 0, 0, title,
				content, "", "", "", "", "", "", "", 0, "", hidecontent, 0, 0,
				"", urlresarr, nameresarr, hideresarr, exhidearr, 0, 0);
	}

	/**
	 * 提交发帖请求；vtype、vrange、vexpDay 不会被提交
	 * 
	 * @param forumid
	 *            版块ID
	 * @param pid
	 * @param writetype
	 *            发帖类型
	 * @param cid
	 * @param score
	 * @param rlyscore
	 * @param uploadtype
	 *            上传类型
	 * @param classid
	 * @param title
	 *            主题
	 * @param content
	 *            内容
	 * @param exid
	 *            扩展ID
	 * @param prevpath
	 *            预览路径
	 * @param actpath
	 *            实际路径
	 * @param fileext
	 *            扩展名
	 * @param filesize
	 *            文件大小
	 * @param filetitle
	 *            文件名称
	 * @param filedescrip
	 *            描述
	 * @param thanksuid
	 * @param votecontent
	 *            投票内容
	 * @param hidecontent
	 *            隐藏内容
	 * @param vtype
	 * @param vrange
	 * @param vexpDay
	 * @param urlresarr
	 * @param nameresarr
	 * @param hideresarr
	 * @param exhidearr
	 * @param lxstone
	 * @param actscore
	 * 
	 * @return WriteTopicPageBean
	 */
	private WriteTopicPageBean sendWriteTopic(int forumid, int pid,
			int writetype, int cid, int score, int rlyscore, int uploadtype,
			int classid, String title, String content, String exid,
			String prevpath, String actpath, String fileext, String filesize,
			String filetitle, String filedescrip, int thanksuid,
			String votecontent, String hidecontent, int vtype, int vrange,
			String vexpDay, String urlresarr, String nameresarr,
			String hideresarr, String exhidearr, int lxstone, int actscore) {
		// Shared by all six add*Topic methods. Its parameter order is forumid, pid, writetype, cid
		// and so on, so a wrapper passing its own cid second is filling pid. Keeping the argument
		// positions straight is the main thing to check when editing a wrapper.
		WriteTopicPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Example: addHideTopic(3, 0, "t", "c", "h", ...) produces a query beginning
		// "forumid=3&pid=0&writetype=5&cid=0&score=0&rlyscore=0&uploadtype=0&classid=0&title=".
		// The keys voteContent and hideContent are camel-cased, unlike their parameter names. The
		// last seven appends use string concatenation inside append, which gives the same text.
		// exhidearr, lxstone and actscore are appended as given, without urlEncode.
		sb.append("forumid=").append(forumid).append("&pid=").append(pid)
				.append("&writetype=").append(writetype).append("&cid=")
				.append(cid).append("&score=").append(score)
				.append("&rlyscore=").append(rlyscore).append("&uploadtype=")
				.append(uploadtype).append("&classid=").append(classid)
				.append("&title=").append(HttpClient.urlEncode(title))
				.append("&content=").append(HttpClient.urlEncode(content))
				.append("&exid=").append(HttpClient.urlEncode(exid))
				.append("&prevpath=").append(HttpClient.urlEncode(prevpath))
				.append("&actpath=").append(HttpClient.urlEncode(actpath))
				.append("&fileext=").append(HttpClient.urlEncode(fileext))
				.append("&filesize=").append(HttpClient.urlEncode(filesize))
				.append("&filetitle=").append(HttpClient.urlEncode(filetitle))
				.append("&filedescrip=")
				.append(HttpClient.urlEncode(filedescrip))
				.append("&thanksuid=").append(thanksuid)
				.append("&voteContent=").append(HttpClient.urlEncode(votecontent))
				.append("&hideContent=").append(HttpClient.urlEncode(hidecontent))
				.append("&urlresarr=" + HttpClient.urlEncode(urlresarr))
				.append("&nameresarr=" + HttpClient.urlEncode(nameresarr))
				.append("&hideresarr=" + HttpClient.urlEncode(hideresarr))
				.append("&exhidearr=" + exhidearr)
				.append("&lxstone=" + lxstone)
				.append("&actscore=" + actscore);

		// This call passes null rather than the context field as HttpClient.post's first argument,
		// unlike the other requests in this class.
		com.solrano.common.http.HttpClient httpResult = HttpClient.post(null,
				ApiUrls.writeTextAppUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new WriteTopicPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, WriteTopicPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new WriteTopicPageBean();
				result.errortype = 101;
				// Same 101 fallback, typed as WriteTopicPageBean so callers get the write-topic
				// fields, left at their defaults.
				result.msg = "操作失败！";
			}
		}

		return result;
	}

	/**
	 * Removes a favorite by favid rather than by the topicid that addFavorite sends, via get to
	 * delFavUrl. Example: favid 12 gives "favid=12".
	 */
	public BasePageBean cancelFavorite(int favid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		sb.append("favid=").append(favid);
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.delFavUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}

		return result;
	}

	/**
	 * 设置加精帖子
	 * 
	 * @param topicid
	 *            帖子ID
	 * @param isGood
	 * @return BasePageBean
	 */
	public BasePageBean setTopicGood(int topicid, int isGood) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 2 is fixed, with the capitalised key IsGood. Example: setTopicGood(8, 1)
		// gives "topicid=8&managetype=2&IsGood=1".
		sb.append("topicid=").append(topicid).append("&managetype=2&IsGood=")
				.append(isGood);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}

	/**
	 * 设置置顶帖子
	 * 
	 * @param topicid
	 *            帖子ID
	 * @param isTop
	 * @param topType
	 * @return BasePageBean
	 */
	public BasePageBean setTopicTop(int topicid, int isTop, int topType) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 3 sends IsTop and TopType together. setTopicTopFlag and setTopicTopManage
		// also send IsTop, but with managetype 4 and 5 and no TopType.
		sb.append("topicid=").append(topicid).append("&managetype=3&IsTop=")
				.append(isTop).append("&TopType=").append(topType);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}

	/**
	 * 设置帖子标签 (managetype=15)
	 * 
	 * @param topicid
	 * @param opFlag
	 * @param zoneId
	 * @param zoneName
	 * @return BasePageBean
	 */
	public BasePageBean setTopicZone(int topicid, int opFlag, int zoneId,
			String zoneName) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 15 is sent with the lower-case key opflag.
		sb.append("topicid=").append(topicid)
				.append("&managetype=15&opflag=").append(opFlag);
		// zoneName is appended as given under the key ZtName, without passing through urlEncode.
		// zoneId goes under ztid.
		sb.append("&ztid=").append(zoneId).append("&ZtName=").append(zoneName);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}

	/**
	 * 设置关闭/取消关闭帖子
	 * 
	 * @param topicid
	 *            帖子ID
	 * @param isClose
	 * @param reason
	 * @return BasePageBean
	 */
	public BasePageBean closeTopic(int topicid, int isClose, String reason) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 18 is used with a lower-case isclose key. reason goes through urlEncode.
		sb.append("topicid=").append(topicid).append("&managetype=18&isclose=")
				.append(isClose).append("&reason=").append(HttpClient.urlEncode(reason));
		
		// Like the other moderation actions, the request goes through getWithParams to
		// topicOperationUrl; only the managetype and keys differ.
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 修改帖子内容（简版）
	 * @param topicid
	 * @param content
	 * @return BasePageBean
	 */
	public BasePageBean updateTopicContent(int topicid, String content) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// This posts to the same endpoint as saveTopicFiles, but sends only topicid and content.
		sb.append("topicid=").append(topicid).append("&content=")
				.append(HttpClient.urlEncode(content));
		// Posts to editContentUrl, so the 101 fallback shares saveTopicFiles' message "modifying
		// content failed".
		com.solrano.common.http.HttpClient httpResult = HttpClient.post(context,
				ApiUrls.editContentUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "修改内容失败！";
			}
		}

		return result;
	}
	
	/**
	 * 确认操作 (op=1)
	 * @param topicid
	 * @return BasePageBean
	 */
	public BasePageBean confirmTopicOp(int topicid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// op is fixed at 1 and the only variable is topicid. The request goes by get to
		// delTopicUrl, and not to topicOperationUrl.
		sb.append("topicid=").append(topicid).append("&op=1");
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.delTopicUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "操作失败！";
			}
		}

		return result;
	}
	
	/**
	 * 设置帖子的 isfoot 标记 (managetype=17)
	 * @param topicid
	 * @param isFoot
	 * @return BasePageBean
	 */
	public BasePageBean setTopicFoot(int topicid, int isFoot) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 17 is fixed, with the lower-case key isfoot. Example: setTopicFoot(8, 0)
		// gives "topicid=8&managetype=17&isfoot=0".
		sb.append("topicid=").append(topicid).append("&managetype=17&isfoot=")
				.append(isFoot);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 设置标题颜色
	 * @param topicid
	 * @param color
	 * @return BasePageBean
	 */
	public BasePageBean setTopicColor(int topicid, String color) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 1 is fixed. color is appended as given, without passing through urlEncode.
		sb.append("topicid=").append(topicid).append("&managetype=1&color=")
				.append(color);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 修改标题
	 * @param topicid
	 * @param title
	 * @return BasePageBean
	 */
	public BasePageBean updateTopicTitle(int topicid, String title) {

		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// The title is encoded and sent by post to editTitleUrl; renameTopic sends the same keys
		// by get to editTopicUrl.
		sb.append("topicid=").append(topicid).append("&title=")
				.append(HttpClient.urlEncode(title));
		com.solrano.common.http.HttpClient httpResult = HttpClient.post(context,
				ApiUrls.editTitleUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				// Fallback message is "modifying the title failed".
				result.msg = "修改标题失败！";
			}
		}

		return result;
	}
	
	/**
	 * 批量管理操作记录
	 * @param currentpage
	 * @param pagesize
	 * @param forumid
	 * @return BatchLogPageBean
	 */
	public BatchLogPageBean getBatchLogList(int currentpage, int pagesize, int forumid) {

		BatchLogPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Example: getBatchLogList(1, 20, 4) gives "forumid=4&p=1&pagesize=20", sent to
		// manBatchLogUrl.
		sb.append("forumid=").append(forumid)
				.append("&p=").append(currentpage)
				.append("&pagesize=").append(pagesize);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.manBatchLogUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BatchLogPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BatchLogPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BatchLogPageBean();
				result.errortype = 101;
				result.msg = "获取列表失败！";
			}
		}

		return result;
	}
	
	/**
	 * 设置置顶 (managetype=4)
	 * @param topicid
	 * @param isTop
	 * @return BasePageBean
	 */
	public BasePageBean setTopicTopFlag(int topicid, int isTop) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 4 sends IsTop alone. Compare managetype 3 in setTopicTop, which also carries
		// TopType.
		sb.append("topicid=").append(topicid).append("&managetype=4&IsTop=")
				.append(isTop);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 获取足迹列表
	 * @param currentpage
	 * @param pagesize
	 * @param forumid
	 * @return FootListPageBean
	 */
	public FootListPageBean getFootList(int currentpage, int pagesize, int forumid) {
		FootListPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// This method has the same query shape as getBatchLogList, but sends it to manFootListUrl
		// and parses the reply into FootListPageBean.
		sb.append("forumid=").append(forumid)
				.append("&p=").append(currentpage)
				.append("&pagesize=").append(pagesize);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.manFootListUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new FootListPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, FootListPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new FootListPageBean();
				result.errortype = 101;
				result.msg = "获取列表失败！";
			}
		}

		return result;
	}
	
	/**
	 * 获取帖子内容
	 * @param topicid
	 * @return TopicContentPageBean
	 */
	public TopicContentPageBean getTopicContent(int topicid) {
		TopicContentPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// Fetches content by get to getEditContentUrl with topicid only. Example: topicid 8 gives
		// "topicid=8".
		sb.append("topicid=").append(topicid);
		com.solrano.common.http.HttpClient httpResult = HttpClient.get(context,
				ApiUrls.getEditContentUrl, sb.toString());

		if (httpResult.errorCode > 0) {
			result = new TopicContentPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, TopicContentPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new TopicContentPageBean();
				result.errortype = 101;
				result.msg = "获取数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 管理操作 (managetype=12)
	 * @param topicid
	 * @return BasePageBean
	 */
	public BasePageBean resetTopicManage(int topicid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 12 is sent with no other keys besides topicid.
		sb.append("topicid=").append(topicid).append("&managetype=12");
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 设置置顶 (managetype=5)
	 * @param topicid
	 * @param isTop
	 * @return BasePageBean
	 */
	public BasePageBean setTopicTopManage(int topicid, int isTop) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 5 sends IsTop alone, the third of three IsTop variants next to managetype 3
		// and 4.
		sb.append("topicid=").append(topicid).append("&managetype=5&IsTop=")
				.append(isTop);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 加精特殊类型
	 * @param topicid
	 * @param remark 作为 goodexremark 提交
	 * @return BasePageBean
	 */
	public BasePageBean setTopicGoodRemark(int topicid, String remark) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 14 is used, and remark is sent urlEncoded under the key goodexremark.
		sb.append("topicid=").append(topicid).append("&managetype=14&goodexremark=")
				.append(HttpClient.urlEncode(remark));
		// Sent through getWithParams to topicOperationUrl, so the reply uses the shared moderation
		// fallback.
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 管理操作 (managetype=16)
	 * @param topicid
	 * @return BasePageBean
	 */
	public BasePageBean markTopic(int topicid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 16 is sent with no other keys besides topicid.
		sb.append("topicid=").append(topicid).append("&managetype=16");
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 转移版块
	 * @param topicid
	 * @param dstforumid
	 * @return BasePageBean
	 */
	public BasePageBean moveTopicForum(int topicid, int dstforumid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// dstforumid is sent under the key newforumid with managetype 10. Example:
		// moveTopicForum(8, 2) gives "topicid=8&managetype=10&newforumid=2".
		sb.append("topicid=").append(topicid).append("&managetype=10&newforumid=")
				.append(dstforumid);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 转移分类
	 * @param topicid
	 * @param cid
	 * @return BasePageBean
	 */
	public BasePageBean setTopicCategory(int topicid, int cid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 13 is sent with the new category under the key cid. Example:
		// setTopicCategory(8, 3) gives "topicid=8&managetype=13&cid=3".
		sb.append("topicid=").append(topicid).append("&managetype=13&cid=")
				.append(cid);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "提交数据失败！";
			}
		}

		return result;
	}
	
	/**
	 * 获取推荐列表 (optype=0)
	 * @param forumid
	 * @return TopicRecommendPageBean
	 */
	public TopicRecommendPageBean getRecommendList(int forumid) {
		TopicRecommendPageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// optype 0 reads the list. recommendTopic uses the same manTopicRecommendUrl with optype 1
		// and adds topicid.
		sb.append("forumid=").append(forumid)
				.append("&optype=0");
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.manTopicRecommendUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new TopicRecommendPageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, TopicRecommendPageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new TopicRecommendPageBean();
				result.errortype = 101;
				result.msg = "获取列表失败！";
			}
		}

		return result;
	}
	
	/**
	 * 版块推荐 (optype=1)
	 * @param forumid
	 * @param topicid
	 * @return BasePageBean
	 */
	public BasePageBean recommendTopic(int forumid, int topicid) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// topicid is joined by string concatenation inside append, which gives the same text as a
		// chained append. Example: recommendTopic(4, 8) gives "forumid=4&optype=1&topicid=8".
		sb.append("forumid=").append(forumid)
				.append("&optype=1")
				.append("&topicid=" + topicid);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.manTopicRecommendUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				result.msg = "获取列表失败！";
			}
		}

		return result;
	}
	
	/**
	 * 设置帖子的 handflag 标记 (managetype=19)
	 * @param topicid
	 * @param handflag
	 * @return BasePageBean
	 */
	public BasePageBean setTopicHandFlag(int topicid, int handflag) {
		BasePageBean result = null;
		StringBuilder sb = null;

		sb = new StringBuilder();
		// managetype 19 is sent, with handflag appended through concatenation. Example:
		// setTopicHandFlag(8, 1) gives "topicid=8&managetype=19&handflag=1".
		sb.append("topicid=").append(topicid).append("&managetype=19")
				.append("&handflag=" + handflag);
		com.solrano.common.http.HttpClient httpResult = HttpClient
				.getWithParams(context, ApiUrls.topicOperationUrl, sb.toString(), "YOUR_KEY");

		if (httpResult.errorCode > 0) {
			result = new BasePageBean();
			result.msg = httpResult.errorMessage;
			result.errortype = httpResult.errorCode;
		} else {
			String ret = StreamUtils.readText(httpResult.stream);
			try {
				result = new Gson().fromJson(ret, BasePageBean.class);
			} catch (Exception e) {
			}
			if (result == null) {
				result = new BasePageBean();
				result.errortype = 101;
				// Fallback message here is "operation failed", not the "submitting data failed"
				// text used by most other topicOperationUrl methods.
				result.msg = "操作失败！";
			}
		}

		return result;
	}
}
