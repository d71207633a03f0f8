/*
 * Task for pull-to-refresh lists. runTask waits briefly and calls the Callback's onBackground when
 * the network is up. onResult then ends the list's refresh indicator and calls onFinished. The
 * setters return this, so a task can be configured in one chain before it runs.
 */
package com.solrano.romload.information.framework.util;

import android.app.Activity;
import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.common.task.BaseAsyncTask;
import com.solrano.romload.information.lxtc.util.CommonUtils;

/**
 * 与刷新有关的异步任务
 */
public class RefreshTask extends BaseAsyncTask {

    private Context context;
    private PullToRefreshListView listView;
    private Callback callback;
    /**
     * Pause in milliseconds before onBackground; 0 or less skips the sleep. No setter changes it,
     * so it stays 600.
     */
    private int delayMillis = 600;

    public RefreshTask(Activity activity) {
        super(activity);
    }

    public RefreshTask setContext(Context context) {
        this.context = context;
        return this;
    }

    public RefreshTask setListView(PullToRefreshListView listView) {
        this.listView = listView;
        return this;
    }

    public RefreshTask setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected String runTask(String... params) {
        try {
            // Call setContext first, because this field is passed to the network check unchanged.
            // When offline, onBackground is skipped, but onResult still calls onFinished.
            if (CommonUtils.isNetworkAvailable(context)) {
                if (delayMillis > 0) {
                    Thread.sleep(delayMillis);
                }
                if (callback != null) {
                    callback.onBackground();
                }
            }
        } catch (Exception e) {
            // Any failure here is printed and swallowed, including an interrupted sleep or an
            // exception from onBackground, and the method still returns null.
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onResult(String result) {
        if (listView != null) {
            // The refresh indicator is cleared before onFinished, so the callback sees a finished
            // refresh.
            listView.onRefreshComplete();
        }
        super.onResult(result);
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
