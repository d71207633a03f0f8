/*
 * Starts a fresh friend search from the typed key. Clicks made while the list is flinging, clicks
 * with a blank key and clicks while any needed member is null are ignored. For a valid search, it
 * hides the keyboard, resets the list and paging state to page 1, runs FriendSearchRunnable on a
 * new thread and shows a loading dialog.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.StringResources;

/**
 * to handle search friend click event
 * 
 */
class SearchBlackListClickListener implements View.OnClickListener {
	final FriendAddBlackListActivity activity;

	SearchBlackListClickListener(FriendAddBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While notFlinging is false the click is ignored, and searchKey is not updated.
		if (activity.notFlinging) {
			activity.searchKey = activity.searchEditText.getText().toString();	
			// A key that is empty after trim does not start a search.
			if (!"".equals(activity.searchKey.trim()) && activity.friendManager != null && activity.dataLoader != null
					&& activity.userList != null) {
				FriendUiUtils.hideSoftInputForView(activity, activity.searchEditText);
				activity.listView.setVisibility(View.VISIBLE);
				activity.noDataLayout.setVisibility(View.GONE);
				activity.footerView.setVisibility(View.GONE);
				// Counters, the loading flag, the cleared userList and the footer text are all
				// reset, so results begin again at page 1.
				activity.lastLoadCount = 0;
				activity.resultCount = 0;
				activity.userList.clear();
				activity.loading = false;
				activity.footerText.setText(StringResources.friend_list_show_next_page_bar_content_text);
				activity.page = 1;
				// The runnable gets this listener and reaches the activity's state through it.
				new Thread(new FriendSearchRunnable(this)).start();
				LoadingDialog.showLoading(activity.context3, activity.getString(StringResources.friend_searching_data), true);
			}
		}
	}
}
