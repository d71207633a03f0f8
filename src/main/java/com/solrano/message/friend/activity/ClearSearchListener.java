/*
 * Click handler that hides the clicked clear button and resets both the search box text and the
 * activity's stored search string to empty.
 */
package com.solrano.message.friend.activity;

import android.view.View;

/** 清空搜索内容 */
class ClearSearchListener implements android.view.View.OnClickListener {

	final FriendListActivityNew activity;
	ClearSearchListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		v.setVisibility(View.INVISIBLE);
		activity.searchEdit.setText("");
		activity.searchText = "";
	}
}
