/*
 * Computes used memory as a percentage of the total for the host's wave view. When the host's text
 * view is bound, it also writes available and total memory in GB or MB. Free memory comes from
 * ActivityManager and the total from the first meminfo line, and both are compared in KB.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;

import com.solrano.lxsystemmanager.util.DeviceInfo;
import com.solrano.lxsystemmanager.view.GetPoint;

class MemoryUsageGetter implements GetPoint {

	final DeviceRunningFragment _host;

	MemoryUsageGetter(DeviceRunningFragment host) {
		_host = host;
	}

	/**
	 * Returns used memory as a percentage of total.
	 */
	@Override
	public int getPoint() {

		//内存
		ActivityManager pActivityManager = (ActivityManager) _host.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo pMemoryInfo = new ActivityManager.MemoryInfo();
		pActivityManager.getMemoryInfo( pMemoryInfo );
		// availMem is in bytes; dividing by 1024 puts it in KB to match the meminfo total.
		long availMem = pMemoryInfo.availMem/_host.kbPerMb;
		String[] aMeminfos = DeviceInfo.getMemInfoLines();
		int percent=0;
		if(aMeminfos!=null&&aMeminfos.length>0) {
			long totalMem = Long.parseLong(aMeminfos[0].split("\\s+")[1]);//单位为KB
			// A total of 4000000 KB with 1000000 KB available gives 75; with no meminfo lines the
			// method returns 0 and leaves the text unchanged.
			percent = (int)((totalMem-availMem)*100/totalMem);
			//显示文字描述
			
			if(_host.memoryText!=null)
			{
				String totalString=null;
				// Values of at least 1048576 KB show in GB and smaller ones in MB, so 4000000
				// shows as 3.81GB and 1000000 as 976.56MB.
				if(totalMem/_host.kbPerGb>0) {//GB
					totalString = new StringBuilder().append( _host.decimalFormat.format( (float)totalMem/_host.kbPerGb ) ).append( "GB" ).toString();
				} else {
					totalString = new StringBuilder().append( _host.decimalFormat.format( (float) totalMem/_host.kbPerMb ) ).append( "MB" ).toString();
				}
				
				String availMemString = null;
				if(availMem/_host.kbPerGb>0) {//GB
					availMemString = new StringBuilder().append( _host.decimalFormat.format( (float)availMem/_host.kbPerGb ) ).append( "GB" ).toString();
				} else {
					availMemString = new StringBuilder().append( _host.decimalFormat.format( (float) availMem/_host.kbPerMb ) ).append( "MB" ).toString();
				}
				

				_host.memoryText.setText("内存使用:"+percent+"% "+availMemString+"/"+totalString);
			}
		}

		return percent;
	}

}
