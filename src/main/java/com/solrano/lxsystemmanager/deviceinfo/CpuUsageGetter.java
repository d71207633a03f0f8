/*
 * Gives the current CPU frequency as a percentage of the maximum to the host's wave view, and
 * refreshes the host's CPU text each time it is polled.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import com.solrano.lxsystemmanager.util.CpuInfo;
import com.solrano.lxsystemmanager.view.GetPoint;

class CpuUsageGetter implements GetPoint {

	final DeviceRunningFragment _host;

	CpuUsageGetter(DeviceRunningFragment host) {
		_host = host;
	}

	@Override
	public int getPoint()
	{
		//当前
		String curString=CpuInfo.getCurrentCpuFreq();
		String totalString=CpuInfo.getMaxCpuFreq();
		long cur=Long.parseLong(curString);
		long total=Long.parseLong(totalString);
		// Both strings are parsed as longs, so a non-numeric string throws NumberFormatException;
		// 1200000 of 2000000 gives 60.
		int percent=(int) (cur*100/total);
		
		if(_host.cpuText!=null)
		{
			// total/kbPerMb is a long division done before the cast, so 2000000 gives 1953 and
			// shows as 1953.00MHZ.
			float mhz = (float) (total/_host.kbPerMb);//单位为MHz
			String mhzString = new StringBuilder().append( _host.decimalFormat.format( mhz ) ).append( "MHZ" ).toString();
			_host.cpuText.setText("cpu使用:"+percent+"% "+mhzString);
		}
		
		return percent;
	}
}
