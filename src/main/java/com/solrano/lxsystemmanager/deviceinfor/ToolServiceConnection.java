/*
 * Connects DynamicDisplayFragment to ToolService. On connect it stores the service interface,
 * registers the fragment's callback and loads the current info text and stored histories. It then
 * posts codes 3 and 4 so the charts fill on the handler thread. On disconnect it clears
 * toolService.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.app.common.util.AppLogger;
import com.solrano.lxsystemmanager.service.ToolServiceStub;

class ToolServiceConnection implements ServiceConnection
{

    final DynamicDisplayFragment fragment;

    ToolServiceConnection(DynamicDisplayFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {

        fragment.toolService = ToolServiceStub.asInterface(service);

        try
        {

            // The callback is registered before the histories are read, so updates sent after this
            // point reach the fragment.
            fragment.toolService.registerCallback(fragment.myServiceCallback);

            // mem history
            fragment.memoryInfo = fragment.toolService.getMemInfo();

            int[] memHistory = fragment.toolService.getMemHistory();

            // Each info string is set before its message is posted, so the handler's text refresh
            // sees it.
            fragment.myHandler.obtainMessage(3, memHistory).sendToTarget();

            int[] cpuHistory = fragment.toolService.getCpuHistory();

            fragment.cpuInfo = fragment.toolService.getCpuInfo();

            fragment.myHandler.obtainMessage(4, cpuHistory).sendToTarget();

        }
        catch (RemoteException e)
        {
            // A failure at any step skips all the remaining ones.
            AppLogger.error("remote service connect error, msg " + e.toString());
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        fragment.toolService = null;

    }

}
