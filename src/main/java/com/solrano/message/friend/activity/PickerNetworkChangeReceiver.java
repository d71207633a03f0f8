/*
 * Shows or hides a FriendListActivityNew screen's no-network banner whenever a connectivity
 * broadcast arrives. The banner is hidden when the active network is available and shown in every
 * other case. It writes to the activity's noWlanLayout directly, so it must only receive
 * broadcasts while that view exists.
 */
package com.solrano.message.friend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * to monitor network change broadcast
 * 
 */
class PickerNetworkChangeReceiver extends BroadcastReceiver {
	/**
	 * Both this field and the next are overwritten on every connectivity broadcast, and nothing in
	 * this class reads them between calls.
	 */
	NetworkInfo networkInfo    = null;
	ConnectivityManager connectivityManager = null;
	final FriendListActivityNew listActivity;

	PickerNetworkChangeReceiver(FriendListActivityNew activity) {
		this.listActivity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only connectivity broadcasts change the banner; any other action delivered to this
		// receiver is ignored.
		if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
	        // The service is taken from the activity rather than the broadcast's context.
	        connectivityManager  = (ConnectivityManager)listActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        networkInfo = connectivityManager.getActiveNetworkInfo();
	        // A null active network means no connection at all, so the no-network layout is shown
	        // in that case too.
	        if(networkInfo != null && networkInfo.isAvailable()) {
	        	listActivity.noWlanLayout.setVisibility(View.GONE);
	        } else {
	        	listActivity.noWlanLayout.setVisibility(View.VISIBLE);
	        }
		}
	}

}
