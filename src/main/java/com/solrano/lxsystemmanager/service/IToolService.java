/*
 * Declares the remote operations a client can call on the monitoring service: total memory, the
 * current CPU and memory text, sample histories, and callback registration for live usage updates.
 */
package com.solrano.lxsystemmanager.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallback;

public interface IToolService extends IInterface {

	public long getTotalMemory() throws RemoteException;

	public void registerCallback(ToolServiceCallback cb)
			throws RemoteException;

	public String getCpuInfo() throws RemoteException;

	public void unregisterCallback(ToolServiceCallback cb)
			throws RemoteException;
	
	public String getMemInfo() throws RemoteException;
	
	/**
	 * The shown implementation returns percentages with the newest sample at index 0.
	 */
	public int[] getCpuHistory() throws RemoteException;
	
	public int[] getMemHistory() throws RemoteException;

}// end class
