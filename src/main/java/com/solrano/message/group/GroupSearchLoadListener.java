package com.solrano.message.group;

import com.handmark.pulltorefresh.library.PullToRefreshBase;


/**
 * Load listener for the search list; its callback is left empty.
 */
class GroupSearchLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final GroupSearchAct activity;

    GroupSearchLoadListener(GroupSearchAct act) {
        this.activity = act;
    }

    @Override
    public void onLastItemVisible() {
    }
}
