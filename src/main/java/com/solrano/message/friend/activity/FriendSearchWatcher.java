/*
 * Runs a friend search each time the friend-list search field changes. A blank field only hides
 * the no-match layout, the clear button and the footer. Otherwise the keyword is stored, the
 * footer button's label is rebuilt around it, and a new SearchFriendsTask starts.
 */
package com.solrano.message.friend.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FriendSearchWatcher implements TextWatcher {
	FriendSearchWatcher(FriendListActivity activity) {
		owner = activity;
		searchTask = null;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if(s == null)
			return ;
		
		if("".equals(s.toString().trim())) {
			owner.noFoundLayout.setVisibility(View.GONE);
			owner.cancelSearchButton.setVisibility(View.INVISIBLE);
			owner.footerLayout.setVisibility(View.GONE);
		} else {
			// The untrimmed text is kept as the keyword.
			owner.searchKeyword = s.toString();
			owner.cancelSearchButton.setVisibility(View.VISIBLE);
			if((owner.searchKeyword != null) && !"".equals(owner.searchKeyword)) {
				owner.loadMoreButton.setText("\u67e5\u770b\u661f\u6cb3\u76f8\u5173\"" + owner.searchKeyword + "\"\u7684\u7ed3\u679c");
			}
			// only the latest keyword's search keeps running
			if(searchTask != null) {
				// A cancelled AsyncTask gets onCancelled in place of onPostExecute, so a stale
				// search does not deliver its results.
				searchTask.cancel(true);
				searchTask = null;
			}
			searchTask = new SearchFriendsTask(owner);
			searchTask.execute(owner.searchKeyword);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	final FriendListActivity owner;
	SearchFriendsTask searchTask;
}
