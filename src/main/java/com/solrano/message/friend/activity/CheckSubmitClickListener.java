/*
 * Submits the typed answer by starting an AddFriendCheckTask for owner.friendId, and skips the
 * submit when no friend id is set or the answer is blank.
 */
package com.solrano.message.friend.activity;

import android.view.View;

class CheckSubmitClickListener implements View.OnClickListener {
	CheckSubmitClickListener(FriendCheckActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if(owner.friendId == 0) {
			return ;
		}
		
		String answer = owner.answerEdit.getText().toString();
		if((answer == null) || "".equals(answer.trim())) {
			return ;
		}
		
		// A fresh task is made on each tap, since an AsyncTask can run only once.
		new AddFriendCheckTask(owner).execute(owner.friendId);
	}
	
	final FriendCheckActivity owner;
}
