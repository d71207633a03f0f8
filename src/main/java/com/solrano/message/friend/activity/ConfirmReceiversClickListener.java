/*
 * Confirms the chosen receivers. It refreshes selectedList and, if that list has any entries,
 * returns it to the caller with RESULT_OK and closes the screen. Otherwise it shows a short notice
 * and the screen stays open.
 */
package com.solrano.message.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

import java.io.Serializable;

/**
 * to handle set receivers click event
 * 
 */
class ConfirmReceiversClickListener implements View.OnClickListener {
	final FriendSendMsgActivity activity;

	ConfirmReceiversClickListener(FriendSendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Must run before selectedList is read; the check below depends on what this call leaves
		// there.
		activity.getCheckedFriends();
		if (activity.selectedList != null && activity.selectedList.size() > 0) {
			Intent it = new Intent();
			Bundle b = new Bundle();
			// The caller reads the list back under the key "RECEIVERS"; the list's runtime type
			// must be Serializable for this cast.
			b.putSerializable("RECEIVERS", (Serializable) activity.selectedList);
			it.putExtras(b);
			activity.setResult(Activity.RESULT_OK, it);
			activity.finish();
		} else {
			// Nothing selected (a null or empty list): a notice shows for 2000 ms and the screen
			// stays open.
			FriendUiUtils.showTimedNotice(activity.context9, 0.7f, 2000, 
					DrawableResources.messager_ico120_tip, activity.context9.getString(StringResources.friend_choose_friend_text));
		}
	}
}
