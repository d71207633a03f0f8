package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.R;

/**
 * Handles results from the black-list background tasks on the UI thread: 15 and 16 removal result,
 * 17 full load, 161 search result.
 */
class BlackListHandler extends Handler {
	BlackListHandler(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every result closes any progress dialog, even when the message is then ignored.
		MessageUtils.dismissProgressDialog();
		if((owner.listView == null) || (msg == null))
			return ;
		
		switch(msg.what) {
		case 15:
			// removal from the black list succeeded: reload the list
			if((owner.blackPage != null) && (owner.adapter != null)) {
				new Thread(owner.queryRunnable).start();
				// A blank server message falls back to the local delete-success text.
				String hint = "".equals(owner.blackPage.msg.trim()) ? owner.getString(R.string.friend_black_dialog_delete_success) : owner.blackPage.msg;
				FriendUiUtils.showTimedNotice(owner.context5, 0.7f, 2000L, R.drawable.messager_ico120_happy, hint);
			}
			break;
		case 16:
			if(owner.blackPage != null) {
				String hint = "".equals(owner.blackPage.msg.trim()) ? owner.getString(R.string.friend_black_dialog_delete_fail) : owner.blackPage.msg;
				FriendUiUtils.showTimedNotice(owner.context5, 0.7f, 2000L, R.drawable.messager_ico120_sad, hint);
			}
			break;
		case 17:
			// The empty-state check reads blackUsers, which setUsers has just filled from
			// searchResults.
			owner.adapter.setUsers(owner.searchResults);
			if((owner.blackUsers == null) || (owner.blackUsers.size() <= 0)) {
				owner.totalLayout.setVisibility(View.GONE);
				owner.notBlackLayout.setVisibility(View.VISIBLE);
			} else {
				owner.totalLayout.setVisibility(View.VISIBLE);
				owner.notBlackLayout.setVisibility(View.GONE);
			}
			break;
		case 161:
			// search results arrived
			if(owner.adapter != null) {
				if((owner.searchResults == null) || (owner.searchResults.size() <= 0)) {
					owner.listView.setVisibility(View.GONE);
					owner.noDataLayout.setVisibility(View.VISIBLE);
				} else {
					owner.listView.setVisibility(View.VISIBLE);
					owner.noDataLayout.setVisibility(View.GONE);
				}
				owner.adapter.setUsers(owner.searchResults);
			}
			break;
		}
	}
	
	final FriendBlackListActivity owner;
}
