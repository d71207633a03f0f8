/*
 * Handles pull-to-refresh on the lottery record list: it stamps the header's last-updated label
 * with the current date and time, then starts a NetworkCheckTask on the activity's refresh list
 * with RecordRefreshCallback, which reloads the first page.
 */
package com.solrano.lexunlottery;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrano.lexunlottery.task.NetworkCheckTask;

class LotteryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final LotteryRecordActivity activity;

    LotteryRefreshListener(LotteryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // FORMAT_ABBREV_ALL shortens month and weekday names in the label.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        NetworkCheckTask refreshTask = new NetworkCheckTask(activity);
        refreshTask.setContext(activity).setListView(activity.refreshList);
        refreshTask.setListener(new RecordRefreshCallback(this)).
                startOnce();
    }
}
