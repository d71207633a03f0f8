/*
 * Binder interface for pushing new CPU and memory values, each a single int, to a listener.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.IInterface;
import android.os.RemoteException;

public interface ToolServiceCallback extends IInterface
{

    public void onCpuInfoChanged(int info) throws RemoteException;

    public void onMemoryInfoChanged(int info) throws RemoteException;

}
