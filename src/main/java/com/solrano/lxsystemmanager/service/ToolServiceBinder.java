/*
 * Serves binder calls from the service's shared fields: text snapshots come back as strings,
 * histories are copied into fresh int arrays, and callbacks go into the service's
 * RemoteCallbackList.
 */
package com.solrano.lxsystemmanager.service;

import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallback;

class ToolServiceBinder extends ToolServiceStub {
	final ToolService service;

	ToolServiceBinder(ToolService a) {
		super();
		this.service = a;
	}

	@Override
	public long getTotalMemory() {
		// Stays 0 until the first sampling tick reads the total memory.
		return service.totalMemory;
	}

	@Override
	public void registerCallback(ToolServiceCallback cb) {
		service.callbacks.register(cb);
	}

	@Override
	public String getCpuInfo() {
		return service.cpuText.toString();
	}

	@Override
	public void unregisterCallback(ToolServiceCallback cb) {
		service.callbacks.unregister(cb);

	}// end func

	@Override
	public String getMemInfo() {
		return service.memText.toString();
	}

	@Override
	public int[] getCpuHistory() {
		// The copy keeps the newest-first order of the service's list.
		int[] v = new int[service.cpuHistory.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = service.cpuHistory.get(i);
		}
		return v;
	}

	@Override
	public int[] getMemHistory() {
		int[] v = new int[service.memHistory.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = service.memHistory.get(i);
		}
		return v;
	}

}// end class
