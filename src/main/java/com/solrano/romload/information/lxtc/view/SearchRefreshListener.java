/*
 * Pull-to-refresh callback for search results. It stamps the header label with the current
 * abbreviated date and time and starts a new SearchLoadTask, which does the reload. A new task is
 * needed on each pull because an AsyncTask runs only once.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final RomListSearchAct activity;

    SearchRefreshListener(RomListSearchAct act) {
        activity = act;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        new SearchLoadTask(activity).execute();
    }
}
