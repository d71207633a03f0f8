/*
 * Reloads the lottery records from the first page after a pull-to-refresh. onWork fetches page 1
 * with 15 rows and keeps them in logs only on a successful response. onStart clears the busy flag
 * in every case, but it replaces the activity's list only when logs is non-null, so a failed fetch
 * leaves the old rows in place.
 */
package com.solrano.lexunlottery;

import android.util.Log;

import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.clientaward.jsonbean.AwardLogJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.lexunlottery.task.RefreshListener;

import java.util.List;

class RecordRefreshCallback implements RefreshListener {
    final LotteryRefreshListener outer;
    List<AwardLogBean> logs;

    RecordRefreshCallback(LotteryRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void onStart() {
        outer.activity.finished = false;
        if (logs != null) {
            // Page 1 is now shown, so the next scroll load asks for page 2.
            outer.activity.page = 2;
            outer.activity.logs.clear();
            outer.activity.logs.addAll(logs);
            outer.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWork() {
        Log.e(outer.activity.logTag, "doWorking========================");
        Log.v(outer.activity.logTag, "onTaskDo   page:" + outer.activity.page);

        AwardLogJsonBean awardLogJsonBean = AwardApi.getAwardLog(outer.activity.activityId, 1, 15, 0);
        if (awardLogJsonBean != null) {
            Log.v(outer.activity.logTag, "page:" + outer.activity.page + "--size:" + 15
                    + "--result:" + awardLogJsonBean.result + "msg:" + awardLogJsonBean.msg);
        }
        if (awardLogJsonBean != null && awardLogJsonBean.result == 1 && awardLogJsonBean.list != null) {
            logs = awardLogJsonBean.list;
        }
    }
}
