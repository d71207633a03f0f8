/*
 * Shows a size string on a TextView: msg.obj must be that TextView, and the message's Bundle must
 * hold the text under "size".
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class SizeTextHandler extends Handler{
	final RestoreAppListAdapter adapter;
	
	SizeTextHandler(RestoreAppListAdapter adapter){
		this.adapter=adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		TextView tv=(TextView) msg.obj;
		tv.setText("   大小  "+msg.getData().getString("size")); 
	}

}
