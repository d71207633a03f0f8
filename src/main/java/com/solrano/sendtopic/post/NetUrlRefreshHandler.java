/*
 * Rebinds the fragment's link list when a message with what == 7 arrives; other messages are
 * ignored.
 */
package com.solrano.sendtopic.post;

import android.os.Handler;
import android.os.Message;

class NetUrlRefreshHandler extends Handler {

	final AttachmentFragment owner;

	NetUrlRefreshHandler(AttachmentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 7) {
			owner.netUrlAttachList.setAdapter(owner.netUrlAdapter);
		}
	};
}
