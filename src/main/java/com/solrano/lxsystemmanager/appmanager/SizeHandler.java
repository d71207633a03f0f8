/*
 * Writes the "size" string from a message's data into the TextView passed as the message object,
 * on the handler's thread.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class SizeHandler extends Handler {
	final AppListAdapter adapter;

	SizeHandler(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		TextView view = (TextView) msg.obj;
		view.setText("   大小  " + msg.getData().getString("size"));
	}
}
