/*
 * Watches the add-to-black-list search box. Text that trims to empty hides the footer and the
 * clear button and empties the shared userList; any other text shows the button.
 */
package com.solrano.message.friend.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AddBlackListSearchTextWatcher implements TextWatcher {
	final FriendAddBlackListActivity activity;

	AddBlackListSearchTextWatcher(FriendAddBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null) {
			return;
		}
		final String name = s.toString().trim();
		// Because of the trim, whitespace-only text counts as empty here.
		if ("".equals(name)) {
			if (activity.footerView != null)
				activity.footerView.setVisibility(View.GONE);
			activity.cancelSearchButton.setVisibility(View.INVISIBLE);
			if (activity.adapter != null) {
				// The list is cleared in place, so the adapter sees the change on the redraw that
				// follows.
				activity.userList.clear();
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			activity.cancelSearchButton.setVisibility(View.VISIBLE);
		}
	}

}
