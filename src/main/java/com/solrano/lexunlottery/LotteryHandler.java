/*
 * Handler for LotteryRecordActivity that, on the activity's emptyMessageId, shows the empty-record
 * tip when logs has no entries and passes false otherwise.
 */
package com.solrano.lexunlottery;

import android.os.Handler;
import android.os.Message;

class LotteryHandler extends Handler {
    final LotteryRecordActivity activity;

    LotteryHandler(LotteryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == activity.emptyMessageId) {
            activity.showEmptyTip(activity.logs.size() == 0, "抽奖记录为空");
        }
    }
}
