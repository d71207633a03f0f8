/*
 * Starts a black-list search on each edit of the search field, once a user id is set. The trimmed
 * text is stored as the keyword. A blank keyword hides the clear button and the no-data layout,
 * and any other starts refreshRunnable on a new thread.
 */
package com.solrano.message.friend.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	SearchTextWatcher(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(owner.userId == 0)
			return ;
		
		owner.searchKeyword = s.toString().trim();
		// A blank keyword before the adapter exists still takes the else branch and starts the
		// search.
		if("".equals(owner.searchKeyword) && (owner.adapter != null)) {
			owner.clearSearchButton.setVisibility(View.INVISIBLE);
			owner.noDataLayout.setVisibility(View.GONE);
		} else {
			owner.clearSearchButton.setVisibility(View.VISIBLE);
			new Thread(owner.refreshRunnable).start();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	final FriendBlackListActivity owner;
}
