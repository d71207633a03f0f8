/*
 * Public entry point for the app's remote loads. Each method wraps one RemoteSpecialApi call in a
 * loader and starts it through AsyncTaskManager under a fresh numeric id. Because each call gets
 * its own id, loads never cancel one another. Results reach the given Callback on the main thread,
 * and the argument order in each call must match the indexes its loader reads.
 */
package com.solrano.phoneacespecial.task;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import com.solrano.phoneacespecial.databean.JsonTopicListEntity;
import com.solrano.phoneacespecial.databean.VotePageBean;
import com.solrano.phoneacespecial.databean.WidgetListPageBean;
import com.solrano.phoneacespecial.databean.ZtListPageBean;
import com.solrano.phoneacespecial.remote.RemoteSpecialApi;

public class PageLoader extends AsyncTaskManager {
	/**
	 * Seeded from the low 32 bits of the current time, so the start value can be negative, and
	 * incrementAndGet wraps past Integer.MAX_VALUE.
	 */
	private static final AtomicInteger NEXT_ID = new AtomicInteger((int) System.currentTimeMillis());
	 /**
	  * Package-private so that the loader classes in this package can call it.
	  */
	 RemoteSpecialApi api;

	public PageLoader(Context ctx) {
		api = new RemoteSpecialApi(ctx);
	}

	/**取控件列表 */
	public void loadWidgetList(Callback<WidgetListPageBean> cb, int pageid) {
		// Each id is taken from a shared counter, so no two calls share a key.
		executeById(NEXT_ID.incrementAndGet(), cb, new WidgetListLoader(this), pageid);
	}

	/**取控件列表，带版本号 */
	public void loadWidgetListByVersion(Callback<WidgetListPageBean> cb, int pageid, int version) {
		executeById(NEXT_ID.incrementAndGet(), cb, new WidgetListVersionLoader(this), pageid, version);
	}

	/**取专题列表 */
	public void loadZtList(Callback<ZtListPageBean> cb, int page, int pagesize, int ztcid) {
		executeById(NEXT_ID.incrementAndGet(), cb, new ZtListLoader(this), page, pagesize, ztcid);
	}

	/**添加回复 */
	public void postTopicReply(Callback<JsonTopicListEntity> cb, String content, String topicid) {
		executeById(NEXT_ID.incrementAndGet(), cb, new TopicReplyLoader(this), content, topicid);
	}

	/**发送投票信息 */
	public void vote(Callback<VotePageBean> callback, String themeId, String voteid, //
			String curThemeId, String cutVoteId) {
		// Argument order is themeId, voteid, curThemeId, cutVoteId, matching VoteLoader's indexes
		// 0 to 3.
		executeById(NEXT_ID.incrementAndGet(), callback, new VoteLoader(this), themeId,voteid,curThemeId,cutVoteId);
	}

	/**取回复列表 */
	public void loadTopicList(Callback<JsonTopicListEntity> cb, int topicid, int pageIndex) {
		executeById(NEXT_ID.incrementAndGet(), cb, new TopicListLoader(this), topicid, pageIndex);
	}

	
}
