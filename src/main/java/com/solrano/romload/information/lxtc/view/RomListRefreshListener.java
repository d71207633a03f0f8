/*
 * Pull-to-refresh callback for the ROM list. It stamps the header label with the current
 * abbreviated date and time, then starts a new RomListLoadTask, which does the reload. A new task
 * is built on each pull because an AsyncTask can run only once.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 刷新ROM列表 */
class RomListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final RomListAct activity;

    RomListRefreshListener(RomListAct act) {
        activity = act;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The flags give an abbreviated date plus time in the device's format.
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Do work to refresh the list here.
        new RomListLoadTask(activity).execute();
    }
}
