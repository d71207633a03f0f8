/*
 * Drives paging for the tools list. When scrolling stops with the last row visible and no request
 * is running, it advances page, writes it to params[0] and calls refresh. Other scroll states are
 * ignored.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class RomToolsScrollListener implements OnScrollListener {
    final RomToolsAct activity;

    RomToolsScrollListener(RomToolsAct act) {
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
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    Log.v(activity.appTag, "滚到了最底部,可以读取数据了");
                    // For example, resting at the end on page 1 with no request running sets page
                    // to 2 and params[0] to "2". While requesting is true, reaching the end adds
                    // no page.
                    if (!activity.requesting) {
                        activity.page++;
                        activity.params[0] = String.valueOf(activity.page);
                        activity.refresh();
                    }
                }
                break;
        }
    }
}
