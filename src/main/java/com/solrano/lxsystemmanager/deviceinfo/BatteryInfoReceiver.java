/*
 * Turns each battery-changed broadcast into text and a progress value for the battery views of a
 * DeviceInfoFragment, reading the level, scale, presence, status, temperature, voltage and
 * technology extras. Each view is written only when its host field is not null, so views that are
 * not bound yet are skipped for that broadcast.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * 电池信息广播接收器
 * 
 *
 */
class BatteryInfoReceiver extends BroadcastReceiver {		
	/**
	 * Host whose view fields are written on every broadcast.
	 */
	final DeviceInfoFragment _host;
	BatteryInfoReceiver(DeviceInfoFragment host)
	{
		_host=host;
	}
	@Override
	public void onReceive( Context context, Intent intent ) {
		String action = intent.getAction();

		// Other actions are ignored; a missing int extra falls back to 0 and a missing presence
		// flag to false.
		if ( action.equals( Intent.ACTION_BATTERY_CHANGED ) ) {
			int status = intent.getIntExtra( "status", 0 );
			int health = intent.getIntExtra( "health", 0 );
			boolean present = intent.getBooleanExtra( "present", false );
			int level = intent.getIntExtra( "level", 0 );
			int scale = intent.getIntExtra( "scale", 0 );
			int icon_small = intent.getIntExtra( "icon-small", 0 );
			int plugged = intent.getIntExtra( "plugged", 0 );
			int voltage = intent.getIntExtra( "voltage", 0 );
			int temperature = intent.getIntExtra( "temperature", 0 );
			// 电池方案
			String technology = intent.getStringExtra( "technology" );
			String statusString = "";
			// A status outside these five cases leaves statusString empty, so the state view is
			// set to an empty string.
			switch ( status ) {
				case BatteryManager.BATTERY_STATUS_UNKNOWN:
					statusString = "未知";
					break;
				case BatteryManager.BATTERY_STATUS_CHARGING:
					statusString = "正在充电";
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
					statusString = "未连接";
					break;
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					statusString = "未充电";
					break;
				case BatteryManager.BATTERY_STATUS_FULL:
					statusString = "已充满";
					break;
			}

			if(_host.batteryProgress!=null)
			_host.batteryProgress.setProgress( scale - level );
			if(_host.batteryResidue!=null)
			_host.batteryResidue.setText( new StringBuilder().append( level ).append( "%" ).toString() );
			if(_host.batteryRunning!=null)
			_host.batteryRunning.setText( present ? "正常" : "不正常" );
			if(_host.batteryState!=null)
			_host.batteryState.setText( statusString );
			// The temperature extra is in tenths of a degree Celsius and is divided as an int, so
			// 325 shows as 32°C.
			if(_host.batteryTemperature!=null)
			_host.batteryTemperature.setText( new StringBuilder().append( temperature / 10 ).append( "\u00b0C" ).toString() );
			if(_host.batteryType!=null)
			_host.batteryType.setText( technology == null ? "未知" : technology );
			// The voltage extra is in millivolts; dividing by 1000F keeps the fraction, so 4200
			// shows as 4.2V.
			if(_host.batteryVoltage!=null)
			_host.batteryVoltage.setText( new StringBuilder().append( voltage / 1000F ).append( "V" ).toString() );
			
		if(_host.batteryText!=null)
			_host.batteryText.setText( "剩余电量:"+level+"%" );
			
		}
	}
}
