/*
 * Runs behind a pull-to-refresh. The background step checks the network and waits 600 ms. If the
 * network was up, the UI-thread step clears the list and reloads it from initialPage. The refresh
 * indicator is stopped in every case.
 */
package com.solrano.romload.information.lxtc.view;

import android.os.AsyncTask;

import com.solrano.parts.StringResources;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

class ArticleListLoadTask extends AsyncTask<Void, Void, String[]> {
	final ArticleListAct activity;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
	 * visible there.
	 */
	private boolean reload;
	
	ArticleListLoadTask(ArticleListAct activity){
		this.activity = activity;
	}
	
	@Override
	protected String[] doInBackground(Void... params) {
		try {
			if (CommonUtils.isNetworkAvailable(activity.context)) {
				Thread.sleep(600);
				reload = true;
			} else {
				MessageUtils.showToast(activity.context,
						StringResources.tips_network_error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is always null. onPostExecute resets and reloads the list on the UI thread
		// when needed, then ends the refresh animation.
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		if (reload) {
			try {
				activity.resetList();
				activity.loadArticles(true, activity.initialPage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs even without network or after a failed reload, so the pull indicator never stays
		// spinning.
		activity.refreshListView.onRefreshComplete();
		super.onPostExecute(result);
	}
}
