/*
 * Reloads the award list on pull-to-refresh. onWork fetches award logs for the activity's id and
 * stores the list only when the reply has result 1 and a non-null list. onStart reads that stored
 * field: it clears the activity's loading flag, replaces the shown logs when a list was stored,
 * and always posts the empty-check message.
 */
package com.solrano.lexunlottery;

import android.util.Log;

import com.solrano.clientaward.service.AwardApi;
import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.clientaward.jsonbean.AwardLogJsonBean;
import com.solrano.lexunlottery.task.RefreshListener;

import java.util.List;

class AwardLoadCallback implements RefreshListener {
	List<AwardLogBean> logs;
	final AwardRefreshListener refresh;

	AwardLoadCallback(AwardRefreshListener refresh) {
		this.refresh = refresh;
	}

	@Override
	public void onStart() {
		refresh.activity.loading = false;
		if (logs != null) {
			// Replacing the whole list resets the activity's page counter to 2.
			refresh.activity.page = 2;
			refresh.activity.awardLogs.clear();
			refresh.activity.awardLogs.addAll(logs);
			refresh.activity.adapter.notifyDataSetChanged();
		}
		refresh.activity.handler.sendEmptyMessage(refresh.activity.emptyMessageId);
	}

	@Override
	public void onWork() {
		Log.e(refresh.activity.logTag, "doWorking========================");
		Log.v(refresh.activity.logTag,
				"onTaskDo   page:" + refresh.activity.page);
		AwardLogJsonBean json = AwardApi
				.getAwardLog(refresh.activity.activityId, 1, 15, 1);
		// Logs the reply only when one came back.
		if (json != null) {
			Log.v(refresh.activity.logTag, "page:" + refresh.activity.page
					+ "--size:" + refresh.activity.pageSize + "--result:"
					+ json.result + "msg:" + json.msg);
		}
		if (json != null && json.result == 1) {
			if (json.list != null) {
				logs = json.list;
			}
		}
	}
}
