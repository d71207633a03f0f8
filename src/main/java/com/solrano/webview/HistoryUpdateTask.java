/*
 * Saves one visited page, as URL and title, to the history store; it is meant to run on its own
 * thread. The store lives on the activity, so it is created or reopened here only when missing or
 * closed, and later tasks reuse it. Illegal-state, null-pointer and SQLite failures are logged and
 * dropped rather than thrown.
 */
package com.solrano.webview;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.solrano.webview.history.HistoryStore;

class HistoryUpdateTask implements Runnable {
    final WebViewAct activity;
    private final String url;
    private final String title;
    HistoryUpdateTask(WebViewAct activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }


    @Override
    public void run() {
        try {
            if(activity.historyHelper == null || activity.historyHelper.isOpen() == false)
                activity.historyHelper = new HistoryStore(activity.context);
            activity.historyHelper.saveHistory(url, title);
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(WebViewAct.TAG, "IllegalStateException in updateHistory");
        }
        catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(WebViewAct.TAG, "NullPointerException in updateHistory");
        }
        catch (SQLiteException ex) {
            ex.printStackTrace();
            Log.e(WebViewAct.TAG, "SQLiteException in updateHistory");
        }
    }
}
