/*
 * Handles a pull-to-refresh on the hot-group list. It stamps the current date and time,
 * abbreviated, as the last-updated label, then reloads from the first page through
 * refreshFromStart.
 */
package com.solrano.message.group;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupHotRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GroupHotAct activity;

    GroupHotRefreshListener(GroupHotAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME |
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.refreshFromStart();
    }
}
