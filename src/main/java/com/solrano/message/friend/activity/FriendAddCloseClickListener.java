/*
 * Finishes the FriendAddListActivity given at construction whenever the attached view is clicked,
 * with no other cleanup.
 */
package com.solrano.message.friend.activity;

import android.view.View;

//关闭添加朋友界面
	class FriendAddCloseClickListener implements View.OnClickListener {
		final FriendAddListActivity activity;
		FriendAddCloseClickListener(FriendAddListActivity activity)
		{
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
