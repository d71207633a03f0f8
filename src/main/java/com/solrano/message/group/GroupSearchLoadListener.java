package com.solrano.message.group;

import com.handmark.pulltorefresh.library.PullToRefreshBase;


/**
 * Load listener for the search list: reaching its end fetches the next page while there is one.
 */
class GroupSearchLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final GroupSearchAct activity;

    GroupSearchLoadListener(GroupSearchAct act) {
        this.activity = act;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.hasMore) {
            activity.search(activity.searchEdit != null ? activity.searchEdit.getText().toString() : "");
        }
    }
}
