/*
 * Writes a size string with a size prefix into a TextView on the handler's thread and echoes it to
 * standard output; obj must hold the TextView and the data the key size.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

@SuppressLint("HandlerLeak") 
class DalvikSizeHandler extends Handler{
	final DalvikCacheAdapter adapter;

	DalvikSizeHandler(DalvikCacheAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg){
		TextView textView = (TextView)msg.obj;
		String sizeStr = msg.getData().getString("size");
		textView.setText("   大小  "+sizeStr);
		System.out.println(sizeStr);
	}
}
