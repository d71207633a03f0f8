/*
 * Works like the ROM list reload, but for search results. The background thread checks the network
 * and waits 600 ms. The main thread then calls resetSearch and loads the first page if the check
 * passed, and always closes the pull indicator.
 */
package com.solrano.romload.information.lxtc.view;

import android.os.AsyncTask;

import com.solrano.parts.StringResources;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

/**
 * Reload behind pull-to-refresh for search results, after a pause in the background.
 */
class SearchLoadTask extends AsyncTask<Void, Void, String[]> {
    final RomListSearchAct activity;
    /**
     * Written on the background thread and read in onPostExecute. It stays false if the network is
     * down or the sleep is interrupted.
     */
    private boolean reload;

    SearchLoadTask(RomListSearchAct act) {
        activity = act;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        try {
            if (CommonUtils.isNetworkAvailable(activity.context)) {
                Thread.sleep(600);
                reload = true;
            } else {
                MessageUtils.showToast(activity.context,StringResources.tips_network_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] result) {
        if (reload) {
            activity.resetSearch();
            activity.loadData(true);
        }
        // Always runs, so the pull indicator closes even when nothing was reloaded.
        activity.refreshListView.onRefreshComplete();
        super.onPostExecute(result);
    }

}
