/*
 * Handles a pull on the comment list. It writes the current date and time as the last-updated
 * label, then runs a RefreshTask tied to the fragment's activity and list. The task's
 * CommentRefreshCallback reloads page 1.
 */
package com.solrano.romload.information.lxtc.view;

import android.app.Activity;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrano.romload.information.framework.util.RefreshTask;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final CommentFragment fragment;
	
	CommentRefreshListener(CommentFragment fragment){
		this.fragment = fragment;
		
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Makes sure context is set before it is read for the label and cast to Activity.
		fragment.ensureContext();
		String label = DateUtils.formatDateTime(
				fragment.context.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// A new task is created on each pull.
		RefreshTask refreshTask = new RefreshTask((Activity)fragment.context);
		refreshTask.setContext((Activity)fragment.context)
			.setListView(fragment.refreshListView);
		refreshTask.setCallback(new CommentRefreshCallback(this))
			.execute();
	}
}
