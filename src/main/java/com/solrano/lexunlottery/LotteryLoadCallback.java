/*
 * Loads one page of lottery log rows for LotteryRecordActivity: onBackground fetches activity.page
 * with 15 rows and a last argument of 0, and onComplete, run after it, appends them to logs. The
 * activity's finished field serves as a busy flag here, true from onPrepare until onComplete, and
 * LotteryScrollListener starts a load only while it is false.
 */
package com.solrano.lexunlottery;

import android.util.Log;

import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.clientaward.jsonbean.AwardLogJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.lexunlottery.task.TaskListener;
import com.solrano.lexunlottery.util.AppUtil;
import com.solrano.lexunlottery.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

class LotteryLoadCallback implements TaskListener {
    final LotteryRecordActivity activity;
    /**
     * When false, completion also dismisses the progress dialog and hides the list footer.
     */
    private final boolean refreshOnly;
    List<AwardLogBean> tmpList;

    LotteryLoadCallback(LotteryRecordActivity activity, boolean refreshOnly) {
        this.activity = activity;
        this.refreshOnly = refreshOnly;
        // Starts empty so that a failed fetch appends nothing.
        tmpList = new ArrayList<>();
    }

    @Override
    public void onPrepare() {
        activity.finished = true;
    }

    @Override
    public void onComplete(Object bean) {
        Log.v(activity.logTag, "onTaskOver   page:" + activity.page
                + "--tmplist size:" + tmpList.size());
        activity.finished = false;

        if (tmpList != null) {
            activity.logs.addAll(tmpList);
            activity.adapter.notifyDataSetChanged();
        }

        if (!refreshOnly) {
            ToastHelper.dismissDialog();
            AppUtil.hideView(activity.listView, activity.footer);

        }

    }

    @Override
    public void onBackground() {
        Log.v(activity.logTag, "onTaskDo   page:" + activity.page);

        AwardLogJsonBean awardLogJsonBean = AwardApi.getAwardLog(activity.activityId, activity.page, 15, 0);

        if (awardLogJsonBean != null)
            Log.v(activity.logTag, "page:" + activity.page + "--size:" + 15
                    + "--result:" + awardLogJsonBean.result + "msg:" + awardLogJsonBean.msg);
        if (awardLogJsonBean != null && awardLogJsonBean.result == 1 && awardLogJsonBean.list != null) {
            tmpList = awardLogJsonBean.list;
            // The page counter moves on only after a non-empty page; an empty result keeps the
            // number so the next scroll asks for it again.
            if (tmpList.size() > 0) {
                activity.page++;
            }

        }
    }
}
