/*
 * Handles results for the black-list screen on the UI thread, keyed by message code. Codes 15 and
 * 16 report a removal's success or failure, 17 delivers the reloaded full list, and 161 delivers
 * search results. Worker threads fill owner.blackPage or owner.searchResults before sending, so
 * the handler reads those shared fields and not the message itself.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

class BlackListHandler extends Handler {
	BlackListHandler(FriendBlackListActivity activity) {
		owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message, whatever its code, first dismisses the loading dialog.
		LoadingDialog.dismissLoading();
		if((owner.listView == null) || (msg == null))
			return ;
		
		switch(msg.what) {
		case 15:
			// removal from the black list succeeded: reload the list
			if((owner.blackPage != null) && (owner.adapter != null)) {
				new Thread(owner.queryRunnable).start();
				// An empty server message falls back to the local success text.
				String hint = "".equals(owner.blackPage.msg.trim()) ? owner.getString(StringResources.friend_black_dialog_delete_success) : owner.blackPage.msg;
				FriendUiUtils.showTimedNotice(owner.context, 0.7f, 2000L, DrawableResources.messager_ico120_happy, hint);
			}
			break;
		case 16:
			if(owner.blackPage != null) {
				String hint = "".equals(owner.blackPage.msg.trim()) ? owner.getString(StringResources.friend_black_dialog_delete_fail) : owner.blackPage.msg;
				FriendUiUtils.showTimedNotice(owner.context, 0.7f, 2000L, DrawableResources.messager_ico120_sad, hint);
			}
			break;
		case 17:
			// setUsers copies searchResults into blackUsers, so blackUsers is tested afterwards to
			// choose between the list layout and the empty-black-list layout.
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
