/*
 * For the empty-check message code, shows the "empty" tip when the activity's award list has no
 * entries and hides it otherwise.
 */
package com.solrano.lexunlottery;

import android.os.Handler;
import android.os.Message;

class AwardRecordHandler extends Handler {
	final AwardRecordActivity activity;

	AwardRecordHandler(AwardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == activity.emptyMessageId) {
			activity.showEmptyTip(activity.awardLogs.size() == 0, "获奖记录为空");
		}
	}
}
