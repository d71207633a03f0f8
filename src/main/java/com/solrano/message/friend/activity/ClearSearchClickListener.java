/*
 * Clears the black-list search: hides the no-data layout and empties the search field and the
 * shown list.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	ClearSearchClickListener(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if(owner.adapter != null) {
			owner.noDataLayout.setVisibility(View.GONE);
			owner.searchEdit.setText(null);
			owner.blackUsers.clear();
			// setUsers(null) leaves blackUsers empty and refreshes the list.
			owner.adapter.setUsers(null);
		}
	}
	
	final FriendBlackListActivity owner;
}
