/*
 * Shows live CPU and memory readings from ToolService as text plus ChatView charts. onCreateView
 * binds the service through a ToolServiceConnection, which registers myServiceCallback and posts
 * the stored histories. Later updates arrive on a binder thread in ServiceCallbackImpl, which
 * stores the text in cpuInfo or memoryInfo and posts a message to myHandler. handleMessage then
 * routes each message by its what code to the matching text refresh and chart update on the
 * handler's thread. onDestroy unregisters the callback and unbinds.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.common.util.AppLogger;
import com.solrano.lxsystemmanager.service.IToolService;
import com.solrano.lxsystemmanager.service.ToolService;
import com.solrano.lxsystemmanager.view.ChatView;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class DynamicDisplayFragment extends Fragment implements Handler.Callback
{

    private TextView cpuText, memoryText;

    private ChatView cpuView, memoryView;

    String cpuInfo, memoryInfo;

    IToolService toolService;

    /**
     * Built when the fragment is constructed, so it runs on that thread's looper; every view
     * update goes through it rather than the binder thread.
     */
    Handler myHandler = new Handler(this);

    ToolServiceCallbackStub myServiceCallback = new ServiceCallbackImpl(this);

    private ServiceConnection myServiceConnection;



    ServiceConnection createServiceConnection()
    {
        return new ToolServiceConnection(this);
    }

    /**
     * Codes 1 and 2 append one CPU or memory value taken from arg1. Codes 3 and 4 replace the
     * whole memory or CPU chart with the int array in obj. Each case first refreshes the matching
     * text.
     */
    public void dispatchMessage(int what, Message msg)
    {
        int cpuRate = msg.arg1;
        // Both rates read arg1; the callbacks put the same value in arg1 and arg2.
        int memRate = msg.arg1;

        switch (what)
        {

        case 1:
            refreshCpuInfo();

            cpuView.addValue(cpuRate);
            break;

        case 2:
            refreshMemoryInfo();

            memoryView.addValue(memRate);
            break;

        case 3:
            refreshMemoryInfo();

            memoryView.setValues((int[])msg.obj);
            break;

        case 4:
            refreshCpuInfo();

            cpuView.setValues((int[])msg.obj);
            break;
        }
    }

    /**
     * Flag 0 means this bind does not create the service; SystemInforActivity starts it in
     * onCreate. The bind goes through the application context, so the unbind must use the same
     * one.
     */
    boolean bindToolService()
    {
        Intent intent = new Intent(getActivity(), ToolService.class);
        return getActivity().getApplication().bindService(intent, myServiceConnection, 0);
    }


    void refreshCpuInfo()
    {
        if (!TextUtils.isEmpty(cpuInfo))
        {
            cpuText.setText(cpuInfo);
        }
    }

    void refreshMemoryInfo()
    {
        if (!TextUtils.isEmpty(memoryInfo))
        {
            memoryText.setText(memoryInfo);
        }
    }

    /**
     * Runs only while toolService is set, so after onServiceDisconnected neither the unregister
     * nor the unbind happens. Clearing myServiceConnection prevents a second unbind.
     */
    void unbindToolService()
    {
        if (toolService != null)
        {
            try
            {
                toolService.unregisterCallback(myServiceCallback);
            }
            catch (RemoteException e)
            {
                AppLogger.error("remove toolservice callback error, msg " + e.toString());
            }

            if (myServiceConnection != null)
            {
                getActivity().getApplication().unbindService(myServiceConnection);

                myServiceConnection = null;
            }
        }
    }

    public boolean handleMessage(Message msg)
    {
        dispatchMessage(msg.what, msg);

        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(LayoutRes.system_information_dynamic_display, null);

        cpuText = (TextView)view.findViewById(ViewIds.device_running_cpu_text);
        cpuView = (ChatView)view.findViewById(ViewIds.device_running_cpu_view);
        memoryView = (ChatView)view.findViewById(ViewIds.device_running_memory_view);
        memoryText = (TextView)view.findViewById(ViewIds.device_running_memory_text);

        // The connection is kept, so if the view is recreated the same connection is bound again.
        if (myServiceConnection == null)
        {
            myServiceConnection = createServiceConnection();

        }

        if (bindToolService())
        {
            AppLogger.info("DynamicActivity bind service sucess");
        }
        else
        {

            AppLogger.error("DynamicActivity bind service error");
        }

        memoryView.setOnClickListener(new ClearTasksClickListener(this));
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unbindToolService();
    }
}
