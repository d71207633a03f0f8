/*
 * Resets the friend-list search: hides the tapped clear button and the footer, empties both search
 * fields and clears the stored keyword.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class ClearSearchResultClick implements View.OnClickListener {
	ClearSearchResultClick(FriendListActivity activity) {
		owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		v.setVisibility(View.INVISIBLE);
		owner.footerLayout.setVisibility(View.GONE);
		owner.searchEditText.setText("");
		owner.localSearchEditText.setText("");
		owner.searchKeyword = "";
	}
	
	final FriendListActivity owner;
}
