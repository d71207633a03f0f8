/*
 * Drives the service's sampling loop. Each message 1 reads CPU frequency, CPU usage and memory
 * usage, rewrites the service's status text and pushes the values to registered callbacks. It then
 * reschedules itself 1.5 seconds later while the service is running. History samples and
 * notification refreshes happen only when at least 5 seconds have passed since the last recorded
 * update.
 */
package com.solrano.lxsystemmanager.service;

import android.os.Handler;
import android.os.Message;

import com.solrano.lxsystemmanager.util.SystemInfoUtil;

class ServiceHandler extends Handler {
	final ToolService service;

	ServiceHandler(ToolService service) {
		super();
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (service.running) {
			long time = System.currentTimeMillis();
			// lastUpdateTime starts at 0, so the first tick's gap is huge and a sample is recorded
			// at once.
			long div = time - service.lastUpdateTime;
			switch (msg.what) {
			case 1:
				service.cpuFreq = SystemInfoUtil.formatFrequency(SystemInfoUtil
						.readCpuFreqFile("scaling_cur_freq"));
				if (service.totalMemory == 0) {
					service.totalMemory = SystemInfoUtil.getTotalMemory();
				}
				// Drops the oldest entry so each list holds at most 50 after the next insert at
				// index 0.
				if (service.cpuHistory.size() >= 50) {
					service.cpuHistory.remove(49);
				}
				if (service.memHistory.size() >= 50) {
					service.memHistory.remove(49);
				}
				int cpuUsage = SystemInfoUtil.getCpuUsage();
				service.updateCpuText(cpuUsage, service.cpuFreq);
				if (div >= 5000) {
					service.cpuHistory.add(0, cpuUsage);
					service.updateCpuNotification();
				}
				service.broadcastValue(cpuUsage, true);
				if (service.totalMemory > 0) {
					long availableMemory = SystemInfoUtil.getMemoryInfo(service)
							.availMem;
					long usedMemory = service.totalMemory - availableMemory;
					// Computed in long before the cast; e.g. total 2,000,000,000 and available
					// 500,000,000 give used 1,500,000,000 and a usage of 75.
					int memUsage = (int) (usedMemory * 100 / service.totalMemory);
					service.updateMemText(memUsage, usedMemory);
					if (div >= 5000) {
						service.memHistory.add(0, memUsage);
						service.updateMemNotification();
					}
					service.broadcastValue(memUsage, false);
				}
				if (div >= 5000) {
					// Adding div sets lastUpdateTime to the current time.
					service.lastUpdateTime += div;
				}

				// Checked again so a service stopped during this tick schedules no further tick.
				if (service.running) {
					service.handler.sendEmptyMessageDelayed(1, 1500);
				}
				break;
			}
		}
	}
}// end class
