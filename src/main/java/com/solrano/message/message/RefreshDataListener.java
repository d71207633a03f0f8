/*
 * When the list asks for more data, it fills the activity's debug messages and then starts
 * HistoryLoadTask on a background thread.
 */
package com.solrano.message.message;

import com.tencent.mm.ui.OnRefreshAdapterDataListener;

class RefreshDataListener implements OnRefreshAdapterDataListener {
    final MessageDetailActivity activity;

    RefreshDataListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshData() {
        activity.fillDebugMessages();
        new HistoryLoadTask(activity).execute(new Void[0]);
    }
}
