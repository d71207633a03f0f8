/*
 * Handles a pull on the article list: it stamps the header with the current date and time, then
 * starts a fresh ArticleListLoadTask.
 */
package com.solrano.romload.information.lxtc.view;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArticleListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	
	final ArticleListAct activity;
	
	ArticleListRefreshListener(ArticleListAct activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// A new task is built on each pull because an AsyncTask instance can execute only once.
		new ArticleListLoadTask(activity).execute();
	}
}
