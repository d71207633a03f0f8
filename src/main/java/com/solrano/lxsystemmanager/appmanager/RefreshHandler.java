/*
 * Refreshes the recycle-bin list when a message carrying "OK" as its object arrives. Other
 * messages are ignored, and nothing happens before the adapter exists.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final RecycleBinFragment fragment;

	RefreshHandler(RecycleBinFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (!msg.obj.toString().equals("OK"))
			return;
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
