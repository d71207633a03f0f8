package com.solrano.message.message;

import android.view.View;

/**
 * The click deletes the selected sessions despite the name.
 */
class RefreshClickListener implements View.OnClickListener {
	final MessageConversationList list;
	
	RefreshClickListener(MessageConversationList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		list.deleteSelectedSessions();
	}
}
