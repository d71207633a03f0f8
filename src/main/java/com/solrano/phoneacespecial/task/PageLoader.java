package com.solrano.phoneacespecial.task;

import android.content.Context;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.databean.ZtListPageBean;
import com.solrano.phoneacespecial.remote.RemoteSpecialApi;

/**
 * Builds one loader per call and runs it through the task map.
 */
public class PageLoader extends AsyncTaskManager {
	 RemoteSpecialApi api;

	public PageLoader(Context ctx) {
		api = new RemoteSpecialApi(ctx);
	}

	/**取控件列表 */
	public void loadWidgetList(Callback<WidgetListPageBean> cb, int pageid) {
		// Each id is the current time cut to an int, so calls rarely share a key; two in the same
		// millisecond would cancel the first.
		executeById((int) System.currentTimeMillis(), cb, new WidgetListLoader(this), pageid);
	}

	/**取控件列表，带版本号 */
	public void loadWidgetListByVersion(Callback<WidgetListPageBean> cb, int pageid, int version) {
		// Params are passed as pageid then version, matching the loader's reading order.
		executeById((int) System.currentTimeMillis(), cb, new WidgetListVersionLoader(this), pageid, version);
	}

	/**取专题列表 */
	public void loadZtList(Callback<ZtListPageBean> cb, int page, int pagesize, int ztcid) {
		executeById((int) System.currentTimeMillis(), cb, new ZtListLoader(this), page, pagesize, ztcid);
	}

	/**添加回复 */
	public void postTopicReply(Callback<JsonTopicListEntity> cb, String content, String topicid) {
		// content comes before topicid; TopicReplyLoader reads them in that order.
		executeById((int) System.currentTimeMillis(), cb, new TopicReplyLoader(this), content, topicid);
	}

	/**发送投票信息 */
	public void vote(Callback<VotePageBean> callback, String themeId, String voteid, //
			String curThemeId, String cutVoteId) {
		// Order is themeId, voteid, curThemeId, cutVoteId; VoteLoader reads the same positions.
		executeById((int) System.currentTimeMillis(), callback, new VoteLoader(this), themeId,voteid,curThemeId,cutVoteId);
	}

	/**取回复列表 */
	public void loadTopicList(Callback<JsonTopicListEntity> cb, int topicid, int pageIndex) {
		executeById((int) System.currentTimeMillis(), cb, new TopicListLoader(this), topicid, pageIndex);
	}

	
}
