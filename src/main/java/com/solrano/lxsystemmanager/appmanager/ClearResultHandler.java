/*
 * Answers the what 1 message, which freeStorage sets when it is given a handler, with a toast
 * showing the scanned cache total.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.Toast;

class ClearResultHandler extends Handler{
	final AppListFragment owner;
	
	ClearResultHandler(AppListFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:

				Toast.makeText(owner.getActivity(), "共清除"+Formatter.formatFileSize(owner.getActivity(),owner.lastScanTime), Toast.LENGTH_SHORT).show();
				// loadApps runs after the toast because it resets lastScanTime to 0.
				owner.loadApps();	
				break;
		}
	}

}
