/*
 * Click handler for a download or add button. It shows a loading dialog and starts
 * AddFriendQueryTask on a new thread. The dialog is later closed by whoever handles the task's
 * message.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.parts.StringResources;

class DownloadClickListener implements View.OnClickListener {

	final FriendCancelBlackListener parent;

	DownloadClickListener(FriendCancelBlackListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Without friendAdapter there would be nowhere to deliver the result, so the click does
		// nothing: no dialog opens and no thread starts.
		if (parent.holder.adapter.activity.friendAdapter != null) {
			LoadingDialog.showLoading(parent.holder.adapter.activity.context4,
					parent.holder.adapter.activity.getString(StringResources.friend_downdload_data), true);
			// 分线程查询好友信息
			new Thread(new AddFriendQueryTask(DownloadClickListener.this)).start();
		}
	}

}
