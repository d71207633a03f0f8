/*
 * Client side of ToolServiceCallback. Each call packs the interface token and the int into a
 * parcel, sends it over the remote binder with the matching transaction code from
 * ToolServiceCallbackStub, and waits for the reply. The token and codes must match what the stub's
 * onTransact checks, or the call is rejected.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ToolServiceCallbackProxy implements ToolServiceCallback {
    private IBinder mRemote;

    ToolServiceCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    public void onCpuInfoChanged(int info) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
            _data.writeInt(info);
            // Flag 0 makes this a blocking two-way call.
            mRemote.transact(
                    ToolServiceCallbackStub.TRANSACTION_onCpuInfoChanged,
                    _data, _reply, 0);
            // Rethrows any exception the receiving side wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void onMemoryInfoChanged(int info) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
            _data.writeInt(info);
            mRemote.transact(
                    ToolServiceCallbackStub.TRANSACTION_onMemoryInfoChanged,
                    _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
