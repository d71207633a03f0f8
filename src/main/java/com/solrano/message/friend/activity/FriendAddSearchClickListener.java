/*
 * Starts a friend search from the add-friend screen. It checks the activity state, hides the
 * keyboard, resets the list, runs FriendSearchTask on a new thread and shows a loading dialog.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.StringResources;

class FriendAddSearchClickListener implements View.OnClickListener {
	
	final FriendAddListActivity activity;
	FriendAddSearchClickListener(FriendAddListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		// Clicks are ignored while notFlinging is false.
		if (activity.notFlinging) {
			// searchKey keeps the untrimmed text; only the emptiness test trims it. For example, "
			// a " is stored with its spaces.
			activity.searchKey = activity.searchEditText.getText().toString();
			// Blank input, or a missing manager, handler or list, leaves the screen unchanged and
			// starts no thread.
			if (!"".equals(activity.searchKey.trim()) && activity.friendManager != null && activity.handler != null && activity.userList != null) {
				// 隐藏输入法键盘
				FriendUiUtils.hideSoftInputForView(activity, activity.searchEditText);
				// The list is reset before the new search thread starts, so old rows are not mixed
				// with the new results.
				activity.resetList();

				new Thread(new FriendSearchTask(this)).start();

				// The dialog is shown after the thread starts, so a very fast result may arrive
				// before it is shown.
				LoadingDialog.showLoading(activity.context4, activity.getString(StringResources.friend_searching_data), true);
			}
		}
	}

	
}
