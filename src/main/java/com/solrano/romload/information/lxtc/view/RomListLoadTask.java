/*
 * On the background thread, checks the network and waits 600 ms, then marks that a reload is due.
 * On the main thread it clears the list and loads the first page only if the network check passed.
 * Either way it ends the pull-to-refresh animation.
 */
package com.solrano.romload.information.lxtc.view;

import android.os.AsyncTask;

import com.solrano.parts.StringResources;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

/** 刷新ROM列表 */
class RomListLoadTask extends AsyncTask<Void, Void, String[]> {
    /**
     * Reload behind pull-to-refresh for the ROM list, after a pause in the background.
     */
    final RomListAct activity;
    /**
     * Set in doInBackground and read in onPostExecute. It stays false when the network is down or
     * the sleep is interrupted before it is set.
     */
    private boolean reload;

    RomListLoadTask(RomListAct act) {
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
            activity.resetList();
            activity.loadData(true);
        }
        // Runs whether or not a reload happened, so the pull indicator is always closed.
        activity.romListView.onRefreshComplete();
        super.onPostExecute(result);
    }

}
