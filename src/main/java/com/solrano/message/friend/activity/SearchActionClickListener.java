/*
 * Click handler that resets the activity's search, clears the selected items and refreshes the
 * list, then hides the soft keyboard through the activity's activity field.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

class SearchActionClickListener implements android.view.View.OnClickListener{
	final FriendListActivityNew activity;
	SearchActionClickListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resetSearch();
		//重置选中项列表并刷新显示
		activity.clearSelectionAndRefresh();

		//隐藏键盘
		FriendUiUtils.hideSoftInput(activity.activity);
	}
}
