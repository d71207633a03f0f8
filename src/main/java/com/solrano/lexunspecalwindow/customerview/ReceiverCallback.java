/*
 * Runs the owner's ReconnectListener when the delayed message arrives. Returning false lets the
 * Handler's own handleMessage run too.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.os.Handler;
import android.os.Message;

class ReceiverCallback implements Handler.Callback {

	final ConnectivityReceiver receiver;

	ReceiverCallback(ConnectivityReceiver connectivityReceiver) {
		this.receiver = connectivityReceiver;
	}

	@Override
	public boolean handleMessage(Message msg) {

		receiver.owner.reconnectListener.reconnect();
		return false;
	}

}
