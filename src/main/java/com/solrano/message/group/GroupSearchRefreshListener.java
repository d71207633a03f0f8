/*
 * Handles pull-to-refresh on the group search list: it stamps the current date and time as the
 * last-updated label, then either searches again with the current keyword or, when no further page
 * exists, ends the refresh at once.
 */
package com.solrano.message.group;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupSearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GroupSearchAct activity;

    GroupSearchRefreshListener(GroupSearchAct act) {
        this.activity = act;
    }

    /**
     * 下拉刷新里面的下拉释放后执行
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        String keyword = "";
        if (this.activity.searchEdit != null) {
            keyword = this.activity.searchEdit.getText().toString();
        }
        if (activity.hasMore) {
            activity.search(keyword);
        } else {
            // Without this the refresh indicator would keep spinning, since no search task runs to
            // complete it.
            this.activity.refreshListView.onRefreshComplete();
        }

    }

}
