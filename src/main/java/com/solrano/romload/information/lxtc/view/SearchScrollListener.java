/*
 * Drives paging for search results. When scrolling stops with the last row visible and no request
 * is running, it advances page, writes it to searchParams[2] and calls refresh. Other scroll
 * states are ignored.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class SearchScrollListener implements OnScrollListener {

    final RomListSearchAct activity;

    SearchScrollListener(RomListSearchAct act) {
        activity = act;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Equal only when the final row is on screen. For example, page 1 then becomes 2
                // and searchParams[2] is set to "2".
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    Log.v(activity.appTag, "滚到了最底部,可以读取数据了");
                    // While a request is in flight, or after the last page, no page is added.
                    if (!activity.requesting) {
                        activity.page++;
                        activity.searchParams[2] = String.valueOf(activity.page);
                        activity.refresh();
                    }
                }
                break;
        }
    }
}
