/*
 * Reports the list as at its top when the child it looks up exists and that child's top edge is at
 * zero; a null child gives false.
 */
package com.solrano.message.message;

import android.view.View;

import com.tencent.mm.ui.OnListViewTopListener;

/**
 * 列表到顶部检查
 */
class ListViewTopChecker implements OnListViewTopListener {
    final MessageDetailActivity activity;

    ListViewTopChecker(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean getIsListViewToTop() {
        View firstChild = activity.listView.getChildAt(activity.listView.getFirstVisiblePosition());
        return firstChild != null && firstChild.getTop() == 0;
    }
}
