/*
 * Slides the header up from its current top margin in 20 px steps every 10 ms until it passes
 * hiddenTopMargin, then snaps to that exact margin and sets refreshState to 3. For example, a
 * start of 0 with a hidden margin of -50 publishes -20 and -40, then ends at -50.
 */
package com.solrano.wallpaper.information.lxtc.setting.util;

import android.os.AsyncTask;

/**
 * 头部向上滚动异步任务
 */
class HeaderScrollUpTask extends AsyncTask<Void, Integer, Integer> {
	final RefreshableView refreshView;

	HeaderScrollUpTask(RefreshableView view) {
		this.refreshView = view;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		int offset = refreshView.headerParams.topMargin;
		while (true) {
			offset -= 20;
			if (offset <= refreshView.hiddenTopMargin) {
				return Integer.valueOf(refreshView.hiddenTopMargin);
			}
			publishProgress(new Integer[] { Integer.valueOf(offset) });
			refreshView.pause(10);
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		refreshView.headerParams.topMargin = result.intValue();
		refreshView.headerView.setLayoutParams(refreshView.headerParams);
		refreshView.refreshState = 3;
	}

	@Override
	protected void onProgressUpdate(Integer... offset) {
		refreshView.headerParams.topMargin = offset[0].intValue();
		refreshView.headerView.setLayoutParams(refreshView.headerParams);
	}
}
