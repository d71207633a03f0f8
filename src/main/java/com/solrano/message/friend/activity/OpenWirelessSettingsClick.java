/*
 * Opens the system wireless settings; a failure to start it, such as no activity handling the
 * action, is caught and only logged.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class OpenWirelessSettingsClick implements View.OnClickListener {
	OpenWirelessSettingsClick(FriendListActivity activity) {
		owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			owner.startActivity(intent);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	final FriendListActivity owner;
}
