/*
 * Asks the hot-group screen for its next page, through loadGroups(false), each time the list's
 * last item becomes visible.
 */
package com.solrano.message.group;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupHotLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final GroupHotAct activity;

    GroupHotLoadMoreListener(GroupHotAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.loadGroups(false);
    }
}
