/*
 * On each timer run, sends a Message with what = 1 to the owner's handler, and does nothing if no
 * handler is set.
 */
package com.solrano.message.location.ui;

import android.os.Message;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
	final LocationRefreshTimer owner;

	RefreshTask(LocationRefreshTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.handler != null) {
			Message handle = new Message();
			handle.what = 1;
			owner.handler.sendMessage(handle);
		}
	}
}
