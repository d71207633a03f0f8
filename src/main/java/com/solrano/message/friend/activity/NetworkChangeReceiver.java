/*
 * Broadcast receiver that shows the activity's no-network layout after a connectivity change that
 * leaves no usable active network, and hides it otherwise.
 */
package com.solrano.message.friend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * 网络状态广播监听器
 */
class NetworkChangeReceiver extends BroadcastReceiver {

	final FriendListActivity activity;
	NetworkChangeReceiver(FriendListActivity activity){
		this.activity = activity;
	}

	ConnectivityManager connectivityManager = null;
	NetworkInfo networkInfo = null;

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION))  
		{  
			// Gets the service from the activity rather than from the broadcast context, and
			// stores the manager and network info in fields.
			connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);  
			//获取网络状态改变  
			networkInfo = connectivityManager.getActiveNetworkInfo();  
			// A null active network means no connection at all; isAvailable also covers a network
			// that exists but cannot be used.
			if (networkInfo != null && networkInfo.isAvailable())  
			{  
				activity.noWlanLayout.setVisibility(View.GONE);
			}
			else
			{  
				//网络不可用
				activity.noWlanLayout.setVisibility(View.VISIBLE);
			}  
		} 
	}
}
