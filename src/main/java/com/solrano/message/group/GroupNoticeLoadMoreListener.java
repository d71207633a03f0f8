package com.solrano.message.group;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the end of the notice list loads the next page while there is one.
 */
class GroupNoticeLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final GroupNoticeCenter center;

    GroupNoticeLoadMoreListener(GroupNoticeCenter center) {
        this.center = center;
    }

    @Override
    public void onLastItemVisible() {
        if (center.hasMore) {
            new GroupNoticeLoadTask(center).execute(0);
        }
    }
}
