/*
 * Reacts to each edit of a FriendListActivityNew's search box. Blank text hides the not-found and
 * clear-button views. Any other text becomes the activity's searchText, shows the clear button and
 * starts a FriendListLoadTask for it. Only the latest task is kept in searchTask.
 */
package com.solrano.message.friend.activity;

import android.text.Editable;
import android.view.View;

/** 好友搜索关键字监听 */
class PickerSearchTextWatcher implements android.text.TextWatcher {

	PickerSearchTextWatcher(FriendListActivityNew activity){
		this.activity = activity;
		searchTask = null;
	}

	final FriendListActivityNew activity;
	FriendListLoadTask searchTask = null;

	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
		if (s == null) return;
		// A text of only whitespace hides the hints and starts no search.
		if ("".equals(s.toString().trim())) {
			activity.noFoundLayout.setVisibility(View.GONE);
			activity.cancelSearchButton.setVisibility(View.INVISIBLE);
		} else {
			// Stored untrimmed, so leading and trailing spaces are part of the keyword; only the
			// blank test uses trim.
			activity.searchText = s.toString();
			activity.cancelSearchButton.setVisibility(View.VISIBLE);
			//先停止当前执行的搜索，再异步搜索新的数据
			if(searchTask != null){
				// The older task is cancelled so its late result cannot overwrite a newer search.
				searchTask.cancel(true);
				searchTask = null;
			}
			searchTask = new FriendListLoadTask(activity);
			searchTask.execute(new String[]{activity.searchText});
		}
	}
}
