/*
 * Loads one page of award log rows for AwardRecordActivity through the task callback cycle.
 * onPrepare raises the activity's loading flag. onBackground fetches activity.page with 15 rows
 * and stores the rows and the merchant list in fields. onComplete runs after it, appends the rows,
 * shows the merchant list on the first load and posts the empty-check message.
 */
package com.solrano.lexunlottery;

import android.util.Log;
import android.view.View;

import com.solrano.clientaward.bean.AwardLogBean;
import com.solrano.clientaward.bean.MerchantBean;
import com.solrano.clientaward.jsonbean.AwardLogJsonBean;
import com.solrano.clientaward.service.AwardApi;
import com.solrano.lexunlottery.task.TaskListener;
import com.solrano.lexunlottery.util.AppUtil;
import com.solrano.lexunlottery.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

class AwardRecordCallback implements TaskListener {
    final AwardRecordActivity activity;
    /**
     * When false, completion also dismisses the progress dialog and hides the list footer.
     */
    private final boolean refreshOnly;
    List<MerchantBean> merchants;
    List<AwardLogBean> tmpList;

    AwardRecordCallback(AwardRecordActivity activity, boolean refreshOnly) {
        this.activity = activity;
        this.refreshOnly = refreshOnly;
        // Starts empty so that onComplete can log and append even when the fetch failed.
        tmpList = new ArrayList<>();
    }

    @Override
    public void onPrepare() {
        activity.loading = true;
    }

    @Override
    public void onComplete(Object bean) {
        Log.v(activity.logTag, "onTaskOver   page:" + activity.page
                + "--tmplist size:" + tmpList.size());
        activity.loading = false;
        if (tmpList != null) {
            activity.awardLogs.addAll(tmpList);
            activity.adapter.notifyDataSetChanged();
        }

        if (!refreshOnly) {
            ToastHelper.dismissDialog();
            AppUtil.hideView(activity.listView, activity.footer);

        }


        // The finished flag limits the merchant section to the first completed load, so later
        // pages do not add the same merchants again.
        if (!activity.finished) {
            activity.finished = true;
            if (merchants != null && merchants.size() > 0) {
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.merchants.addAll(merchants);
                activity.merchantAdapter.notifyDataSetChanged();
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
            }
        }


        // Sent last, after the list is updated, so the handler sees the final row count.
        activity.handler.sendEmptyMessage(activity.emptyMessageId);
    }

    @Override
    public void onBackground() {
        Log.v(activity.logTag, "onTaskDo   page:" + activity.page);
        AwardLogJsonBean awardLogJsonBean = AwardApi.getAwardLog(activity.activityId, activity.page, 15, 1);
        // A null response leaves tmpList empty and merchants null, so onComplete appends nothing
        // and, on a first load, hides the merchant layout.
        if (awardLogJsonBean == null) {
            return;
        }
        Log.v(activity.logTag, "page:" + activity.page + "--size:15" +
                "--result:" + awardLogJsonBean.result + "msg:" + awardLogJsonBean.msg);
        if (awardLogJsonBean != null && awardLogJsonBean.result == 1 && awardLogJsonBean.list != null) {
            tmpList = awardLogJsonBean.list;
            // Example: page 3 bringing 15 rows moves the counter to 4, while an empty page keeps
            // it at 3 so the next load asks for page 3 again.
            if (tmpList.size() > 0) {
                activity.page++;
            }
        }
        Log.v(activity.logTag, "awardLogJsonBean.mlist:   " + awardLogJsonBean.mlist);
        merchants = awardLogJsonBean.mlist;
    }
}
