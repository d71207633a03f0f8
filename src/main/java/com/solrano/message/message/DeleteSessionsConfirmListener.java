/*
 * Forwards any click to MessageConversationList.deleteSelectedSessions and ignores which view was
 * clicked.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * The click deletes the selected sessions.
 */
class DeleteSessionsConfirmListener implements View.OnClickListener {
	final MessageConversationList list;
	
	DeleteSessionsConfirmListener(MessageConversationList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		list.deleteSelectedSessions();
	}
}
