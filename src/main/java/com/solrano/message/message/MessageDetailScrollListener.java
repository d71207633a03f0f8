/*
 * Watches scrolling of the activity's message list. When scrolling stops with a child flush at the
 * top, it starts the pull-down view's top scroll. On every scroll event it sets the pull-down
 * view's refresh flag from the list's item count.
 */
package com.solrano.message.message;

import android.widget.AbsListView;

class MessageDetailScrollListener implements AbsListView.OnScrollListener {
    final MessageDetailActivity activity;
    MessageDetailScrollListener(final MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // getChildAt takes an index among the rows currently shown, while
            // getFirstVisiblePosition returns an adapter position. A null there skips the check.
            if (activity.listView.getChildAt(activity.listView
                    .getFirstVisiblePosition()) != null) {
                if (activity.listView.getChildAt(activity.listView
                        .getFirstVisiblePosition()).getTop() == 0) {
                    // 滚动到顶部
                    activity.pullDownView.startTopScroll();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (activity.pullDownView != null) {
            // The flag is false below 1000 list items and true at 1000 or more. For example, 999
            // gives false and 1000 gives true.
            if(activity.listView.getCount()<1000)
                activity.pullDownView.setIsCloseTopAllowRefersh(false);
            else
                activity.pullDownView.setIsCloseTopAllowRefersh(true);
        }
    }

}
