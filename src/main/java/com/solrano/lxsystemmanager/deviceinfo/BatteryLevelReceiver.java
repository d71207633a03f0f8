/*
 * Feeds the level from each battery-changed broadcast into the SystemInfoFragment's round bar and
 * percent label, and animates only the first update through a ProgressAnimator thread.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryLevelReceiver extends BroadcastReceiver {

	final SystemInfoFragment _host;
	BatteryLevelReceiver(SystemInfoFragment host) {
		_host = host;
	}
	@Override
	public void onReceive( Context context, Intent intent ) {
		String action = intent.getAction();

		if ( action.equals( Intent.ACTION_BATTERY_CHANGED ) ) {
			int status = intent.getIntExtra("status", 0);
			int health = intent.getIntExtra("health", 0);
			boolean present = intent.getBooleanExtra("present", false);
			int level = intent.getIntExtra("level", 0);
			int scale = intent.getIntExtra("scale", 0);
			int icon_small = intent.getIntExtra("icon-small", 0);
			int plugged = intent.getIntExtra("plugged", 0);
			int voltage = intent.getIntExtra("voltage", 0);
			int temperature = intent.getIntExtra("temperature", 0);
			// 电池方案
			String technology = intent.getStringExtra("technology");
			// The switch has only a default branch, so every status value takes the same path.
			switch (status) {
			default:
				// 设置电池占比
				if (_host.batteryBar != null)
					_host.batteryBar.setProgress(level);
				if (_host.batteryPercent != null)
					_host.batteryPercent.setText(new StringBuilder()
							.append(level).append("%").toString());
				// 第一次更新，也做动画
				if (_host.batteryBar != null && _host.firstUpdate) {
					// Cleared before the thread starts, so later broadcasts only set the bar
					// directly; on this first one the animator replays the bar from 0 up to level.
					_host.firstUpdate = false;
					new Thread(new ProgressAnimator(_host)
							.setTarget(level)
							.setBar(_host.batteryBar)
							.setLabel(_host.batteryPercent)).start();
				}
				break;
			}
		}
	}
}
