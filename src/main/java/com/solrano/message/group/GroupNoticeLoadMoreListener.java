package com.solrano.message.group;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The end-of-list callback does nothing, so notice pages are not loaded by scrolling.
 */
class GroupNoticeLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final GroupNoticeCenter center;

    GroupNoticeLoadMoreListener(GroupNoticeCenter center) {
        this.center = center;
    }

    @Override
    public void onLastItemVisible() {
    }
}
