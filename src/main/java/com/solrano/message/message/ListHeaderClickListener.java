package com.solrano.message.message;

import android.view.View;

/**
 * Header click adds the selected conversations to the blacklist.
 */
class ListHeaderClickListener implements View.OnClickListener {
	final MessageConversationList list;
	ListHeaderClickListener(MessageConversationList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		list.addSelectedToBlacklist();
	}

}
