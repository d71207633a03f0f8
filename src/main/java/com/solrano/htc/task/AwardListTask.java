/*
 * Loads one page of award winners. It is built by chaining setters and started by load. runTask
 * asks TopicService for the topic, page and size the callback gives. onResult first ends any
 * pull-to-refresh, then hands the result to the callback, which checks for null.
 */
package com.solrano.htc.task;

import android.app.Activity;
import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.task.BaseTask;
import com.solrano.sjgslib.api.TopicService;
import com.solrano.sjgslib.pagebean.TopicPrizeLogPageBean;

/**
 * Loads one page of a topic's award winners; ends the pull-to-refresh, if one started it.
 */
public class AwardListTask extends BaseTask {

	/** What to load, and what to do with it. */
	public interface Callback extends LoadCallback<TopicPrizeLogPageBean> {
		int topicId();

		/** The page to load, from 1. */
		int page();

		int pageSize();
	}

	/**
	 * Null for loads not started by a pull.
	 */
	private PullToRefreshListView refreshView;
	private Callback callback;
	private TopicPrizeLogPageBean result;

	public AwardListTask(Activity activity) {
		super(activity);
	}

	/**
	 * Replaces the context BaseTask took, which the service call uses.
	 */
	public AwardListTask setContext(Context context) {
		this.context = context;
		return this;
	}

	public AwardListTask setRefreshView(PullToRefreshListView refreshView) {
		this.refreshView = refreshView;
		return this;
	}

	public AwardListTask setCallback(Callback callback) {
		this.callback = callback;
		return this;
	}

	public void load() {
		execute();
	}

	@Override
	protected String runTask(String... params) {
		// The callback is read when the task runs, so the page reflects the screen's state at that
		// moment.
		result = new TopicService(context).getPrizeLogList(callback.topicId(), callback.page(),
				callback.pageSize());
		return null;
	}

	@Override
	protected void onResult(String message) {
		super.onResult(message);
		if (refreshView != null) {
			// Ended before the callback, so the pull spinner stops even when the callback returns
			// early on failure.
			refreshView.onRefreshComplete();
		}
		callback.onLoaded(result);
	}
}
