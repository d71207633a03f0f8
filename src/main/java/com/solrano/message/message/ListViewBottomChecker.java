/*
 * Reports whether the chat list is scrolled fully to its end: the last child's bottom must lie
 * within the list's height, and the last visible position must be the adapter's last item.
 */
package com.solrano.message.message;

import android.view.View;

import com.tencent.mm.ui.OnListViewBottomListener;

class ListViewBottomChecker implements OnListViewBottomListener {
    final MessageDetailActivity activity;

    ListViewBottomChecker(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean getIsListViewToBottom() {
        // An empty list has no last child, so getBottom throws; the exception is swallowed and
        // false is returned.
        try {
            if (activity.listView != null) {
                View LastIndexView = activity.listView.getChildAt(activity.listView.getChildCount() - 1);
                if (LastIndexView.getBottom() <= activity.listView.getHeight()
                        && activity.listView.getLastVisiblePosition() == activity.listView.getAdapter().getCount() - 1) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
