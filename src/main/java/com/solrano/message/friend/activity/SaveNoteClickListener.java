/*
 * Saves an edited friend note. Unchanged text only brings a notice and then a delayed
 * updateRunnable. Changed text shows a loading dialog and starts SaveNoteTask on a new thread;
 * SaveNoteHandler later handles the result on its own thread.
 */
package com.solrano.message.friend.activity;

import android.os.Handler;
import android.view.View;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;

/**
 * to handle save note click event
 * 
 */
class SaveNoteClickListener implements View.OnClickListener {
	final FriendPaperChangeNoteActiviy activity;

	SaveNoteClickListener(FriendPaperChangeNoteActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stored on the activity so that SaveNoteTask can read the same text from its worker
		// thread.
		activity.noteText = activity.noteEdit.getText().toString();
		if (activity.noteText.equals(activity.oldNoteName)) {
			FriendUiUtils.showTimedNotice(activity.activity2, 0.7f, 2000,
					DrawableResources.messager_ico120_tip,
					activity.activity2.getString(StringResources.friend_no_change_text));
			// 2100 ms lets the 2000 ms notice end just before updateRunnable runs.
			new Handler().postDelayed(activity.updateRunnable, 2100);
		} else if (activity.userItemNo != 0 && activity.friendId != 0) {
			LoadingDialog.showLoading(activity.activity2, activity.activity2.getString(StringResources.friend_is_handling_data), true);
			new Thread(new SaveNoteTask(this)).start();
		}
	}
}
