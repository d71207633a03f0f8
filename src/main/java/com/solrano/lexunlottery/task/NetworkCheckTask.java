/*
 * Checks connectivity, then, when a network is present, waits briefly and runs the listener's work
 * step; otherwise it shows a network error toast. When the task finishes it ends the
 * pull-to-refresh animation and calls the listener's start step. The setters return the task for
 * chaining, and the context must be set before the task runs, since a null context counts as
 * offline.
 */
package com.solrano.lexunlottery.task;

import android.app.Activity;
import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.task.BaseTask;
import com.solrano.common.util.ToastUtils;
import com.solrano.lexunlottery.util.AppUtil;
import com.solrano.parts.StringResources;

public class NetworkCheckTask extends BaseTask {

	private PullToRefreshListView listView;
	private Context context;
	/**
	 * The 600 ms pause runs before onWork whenever the network is available.
	 */
	private int delayMillis = 600;
	private RefreshListener listener;

	public NetworkCheckTask(Activity activity) {
		super(activity);
	}

	public NetworkCheckTask setContext(Context context) {
		this.context = context;
		return this;
	}

	public NetworkCheckTask setListView(PullToRefreshListView listView) {
		this.listView = listView;
		return this;
	}

	public NetworkCheckTask setListener(RefreshListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected String runTask(String... params) {

		try {

			if (AppUtil.isNetworkAvailable(context)) {

				if (delayMillis > 0) {
					Thread.sleep(delayMillis);
				}

				if (listener != null) {
					listener.onWork();
				}
			} else {
				ToastUtils.showToast(context, StringResources.tips_network_error);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onResult(String result) {

		// The refresh animation is stopped first, then the base class handles the result, and only
		// after that is onStart called.
		if (listView != null) {
			listView.onRefreshComplete();
		}

		super.onResult(result);

		if (listener != null) {
			listener.onStart();
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
