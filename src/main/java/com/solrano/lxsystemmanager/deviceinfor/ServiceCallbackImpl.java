/*
 * Receives service updates on a binder thread and fetches the matching info text into the
 * fragment. It then posts code 2 (memory) or code 1 (CPU) to myHandler, with the value in both
 * arg1 and arg2, so the charts update on the handler thread.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.RemoteException;

class ServiceCallbackImpl extends ToolServiceCallbackStub
{

    final DynamicDisplayFragment fragment;

    ServiceCallbackImpl(DynamicDisplayFragment fragment)
    {

        super();

        this.fragment = fragment;
    }

    @Override
    public void onMemoryInfoChanged(int info) throws RemoteException
    {
        fragment.memoryInfo = fragment.toolService.getMemInfo();

        fragment.myHandler.obtainMessage(2, info, info).sendToTarget();
    }

    @Override
    public void onCpuInfoChanged(int info) throws RemoteException
    {
        fragment.cpuInfo = fragment.toolService.getCpuInfo();

        fragment.myHandler.obtainMessage(1, info, info).sendToTarget();
    }

}
