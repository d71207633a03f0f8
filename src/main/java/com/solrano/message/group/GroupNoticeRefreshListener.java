/*
 * Handles a pull-to-refresh on the notice list. It stamps the abbreviated current date and time as
 * the last-updated label and starts a GroupNoticeLoadTask. That task takes its refresh or
 * next-page path from the center's refreshing flag.
 */
package com.solrano.message.group;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupNoticeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GroupNoticeCenter center;

    GroupNoticeRefreshListener(GroupNoticeCenter center) {
        this.center = center;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(center.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new GroupNoticeLoadTask(center).execute(0);
    }
}
