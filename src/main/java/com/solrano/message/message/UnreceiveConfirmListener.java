/*
 * Forwards any click to MessageConversationList.addSelectedToBlacklist and ignores which view was
 * clicked.
 */
package com.solrano.message.message;

import android.view.View;

/**
 * The click adds the selected conversations to the blacklist.
 */
class UnreceiveConfirmListener implements View.OnClickListener {
	final MessageConversationList list;
	UnreceiveConfirmListener(MessageConversationList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		list.addSelectedToBlacklist();
	}

}
