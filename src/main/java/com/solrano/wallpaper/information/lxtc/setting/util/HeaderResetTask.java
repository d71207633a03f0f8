/*
 * Slides a RefreshableView header's top margin toward 0 in steps of 20 px, pausing 10 ms between
 * steps on a background thread, while onProgressUpdate applies each margin on the UI thread. For
 * example, a start of 50 publishes 30, 10 and then 0. At the end it sets refreshState to 2 and
 * calls onRefreshBegin, still on the background thread. onPostExecute then calls onRefreshDone,
 * the last-updated text and refresh on the UI thread.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.os.AsyncTask;

/**
 * 头部重置异步任务
 */
class HeaderResetTask extends AsyncTask<Void, Integer, Void> {
	final RefreshableView refreshView;

	HeaderResetTask(RefreshableView view) {
		this.refreshView = view;
	}

	@Override
	protected Void doInBackground(Void... params) {
		int offset = refreshView.headerParams.topMargin;
		while (true) {
			offset -= 20;
			if (offset <= 0) {
				refreshView.refreshState = 2;
				publishProgress(new Integer[] { Integer.valueOf(0) });
				if (refreshView.refreshListener != null)
					refreshView.refreshListener.onRefreshBegin();
				return null;
			}
			publishProgress(new Integer[] { Integer.valueOf(offset) });
			refreshView.pause(10);
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (refreshView.refreshListener != null)
			refreshView.refreshListener.onRefreshDone();
		refreshView.updateLastUpdatedText();
		refreshView.refresh();
	}

	@Override
	protected void onProgressUpdate(Integer... offset) {
		refreshView.updateHeaderByState();
		refreshView.headerParams.topMargin = offset[0].intValue();
		refreshView.headerView.setLayoutParams(refreshView.headerParams);
	}
}
