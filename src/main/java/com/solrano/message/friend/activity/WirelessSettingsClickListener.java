/*
 * Click handler that opens the system wireless settings screen by intent; an exception from
 * startActivity, such as ActivityNotFoundException when no screen handles the action, is printed
 * instead of crashing the app.
 */
package com.solrano.message.friend.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 启动网络连接设置界面按钮点击监听器
 *
 */
class WirelessSettingsClickListener implements View.OnClickListener{

	final FriendListActivityNew activity;
	WirelessSettingsClickListener(FriendListActivityNew activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		try{
			//启动网络连接设置界面
			Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);  
			activity.startActivity(intent);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
