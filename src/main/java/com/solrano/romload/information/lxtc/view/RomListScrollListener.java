/*
 * Drives paging for the ROM list. When scrolling comes to rest with the last row visible and no
 * request in progress, it advances page, writes it to requestParams[4] and calls refresh. The
 * fling and touch states are only logged, and onScroll does nothing.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class RomListScrollListener implements OnScrollListener {
    final RomListAct activity;

    RomListScrollListener(RomListAct act) {
        activity = act;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                Log.v(activity.appTag, "SCROLL_STATE_FLING");
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                Log.v(activity.appTag, "SCROLL_STATE_IDLE");
                // The last visible position equals count - 1 only when the list is scrolled to its
                // end.
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    Log.v(activity.appTag, "滚到了最底部,可以读取数据了");
                    // For example, resting at the end on page 2 with no request running moves to
                    // page 3 and sets requestParams[4] to "3". requesting stays true after the
                    // last page, so this also stops paging there.
                    if (!activity.requesting) {
                        activity.page++;
                        RomListAct.requestParams[4] = String
                                .valueOf(activity.page);
                        activity.refresh();
                    }
                }
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                Log.v(activity.appTag, "SCROLL_STATE_TOUCH_SCROLL");
                break;
        }
    }

}
