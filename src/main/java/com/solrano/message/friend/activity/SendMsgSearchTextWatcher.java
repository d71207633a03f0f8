/*
 * Watches the send-message screen's search field. On each change to non-blank text it records the
 * text as the activity's searchText, shows the clear button and runs a SendMsgFriendListLoadTask.
 * That task's doInBackground reads searchText. The work happens in onTextChanged, so the search
 * starts before afterTextChanged runs.
 */
package com.solrano.message.friend.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Starts a new friend search on every non-blank change of the search text.
 */
class SendMsgSearchTextWatcher implements TextWatcher {
	final FriendSendMsgActivity  activity;
	SendMsgFriendListLoadTask searchTask;

	SendMsgSearchTextWatcher(FriendSendMsgActivity activity) {
		this.activity = activity;
		searchTask = null;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s != null) {
			// Blank or whitespace-only text starts no search; it only hides the no-data layout and
			// the clear button.
			if("".equals(s.toString().trim())){
				activity.noDataLayout.setVisibility(View.GONE);
				activity.cancelSearchButton.setVisibility(View.INVISIBLE);
			}else{
				// Kept untrimmed: " ab" is searched as " ab", and only the blank test uses trim.
				activity.searchText = s.toString();
				activity.cancelSearchButton.setVisibility(View.VISIBLE);
				// A running search is cancelled first, so only the newest text can deliver
				// results.
				if (searchTask != null) {
					searchTask.cancel(true);
					searchTask = null;
				}
				searchTask = new SendMsgFriendListLoadTask(activity);
				searchTask.execute(new String[] { activity.searchText });
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
