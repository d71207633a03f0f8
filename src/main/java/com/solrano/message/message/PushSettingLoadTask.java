/*
 * Searches the current user's push settings for a keyword off the main thread, swaps the results
 * into the screen's list and then refreshes its adapter. doInBackground hands its arguments to
 * loadPushSettings, which uses only the first one, and onPostExecute passes the result to
 * updateList on the main thread.
 */
package com.solrano.message.message;

import android.os.AsyncTask;

import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;

import java.util.List;

public class PushSettingLoadTask extends AsyncTask<String, List<PushSettingBean>, List<PushSettingBean>> {

    final MessageUnreceiveActivity activity;

    public PushSettingLoadTask(MessageUnreceiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the keyword is null or empty, when no argument is given or when the lookup
     * throws, so each of these cases leaves the list as it was.
     */
    protected List<PushSettingBean> loadPushSettings(String... keywords) {
        List<PushSettingBean> settings = null;
        try {
            PushSettingDao dao = new PushSettingDao(activity.context);
            String keyword = keywords[0];
            if (keyword != null && keyword.length() != 0) {
                settings = dao.searchSettings(activity.userId, keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settings;
    }

    protected void updateList(List<PushSettingBean> settings) {
        super.onPostExecute(settings);
        if (settings != null) {
            // The screen's list is cleared and refilled in place, so it must already exist. Its
            // adapter is notified only if it has been created.
            activity.pushSettings.clear();
            activity.pushSettings.addAll(settings);
            if (activity.blockListAdapter != null) {
                activity.blockListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected List<PushSettingBean> doInBackground(String... params) {
        return loadPushSettings(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(List<PushSettingBean> result) {
        updateList(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
