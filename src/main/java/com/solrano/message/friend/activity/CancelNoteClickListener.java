/*
 * On click, hides the soft keyboard for noteEdit before finishing the note screen, so the keyboard
 * does not stay open after the screen closes.
 */
package com.solrano.message.friend.activity;

import android.view.View;

import com.solrano.message.friend.util.FriendUiUtils;

/**
 * to handle cancel note click event
 * 
 */
class CancelNoteClickListener implements View.OnClickListener {
	final FriendPaperChangeNoteActiviy activity;

	CancelNoteClickListener(FriendPaperChangeNoteActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FriendUiUtils.hideSoftInputForView(activity, activity.noteEdit);
		activity.finish();
	}
}
