/*
 * Handler that adds no behaviour; every message goes to the base Handler.handleMessage.
 */
package com.solrano.message.message;

import android.os.Handler;
import android.os.Message;

/**
 * 消息默认的handler
 */
class DefaultMessageHandler extends Handler {
	@Override
	public void handleMessage (Message msg) {
		super.handleMessage(msg);
	}
}
