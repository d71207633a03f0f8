/*
 * Writes a size string into a TextView on the handler's thread; a sender must put the TextView in
 * obj and the text under the key size.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

@SuppressLint("HandlerLeak") 
class CacheSizeHandler extends Handler{
	final AppCacheAdapter adapter;

	CacheSizeHandler(AppCacheAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg){
		System.out.println("缓存回调");
		TextView textView = (TextView)msg.obj;
		String sizeStr = msg.getData().getString("size");
		textView.setText("  缓存  "+sizeStr);
	}

}
