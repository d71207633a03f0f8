/*
 * Handles a pull on the award list. It stamps the header with the current date and time, then
 * starts a NetworkCheckTask bound to the activity and its refresh list. The task's listener is an
 * AwardLoadCallback, which reloads the award logs.
 */
package com.solrano.lexunlottery;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrano.lexunlottery.task.NetworkCheckTask;

class AwardRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final AwardRecordActivity activity;

	AwardRefreshListener(AwardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(
			PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		NetworkCheckTask task = new NetworkCheckTask(
				activity);
		task.setContext(activity).setListView(activity.refreshList);
		task.setListener(new AwardLoadCallback(
				this)).startOnce();
	}
}
