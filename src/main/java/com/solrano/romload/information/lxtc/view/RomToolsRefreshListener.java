/*
 * Pull-to-refresh callback for the tools list. It updates the header label with the current date
 * and time, then runs a new RefreshTask bound to the activity and its list view.
 * RomToolsRequestListener is the task's callback; when the task finishes, it clears and reloads
 * the list's data.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrano.romload.information.framework.util.RefreshTask;

class RomToolsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final RomToolsAct activity;

    RomToolsRefreshListener(RomToolsAct act) {
        activity = act;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Do work to refresh the list here.
        RefreshTask task = new RefreshTask(activity);
        // Each setter returns the task, so the calls chain; the context and list view are set
        // before execute runs.
        task.setContext(activity).setListView(activity.refreshListView);
        // The callback gets this listener and reaches the activity through its activity field.
        task.setCallback(new RomToolsRequestListener(this)).execute();
    }
}
