/*
 * Receiving side of ToolServiceCallback: a Binder that unpacks incoming transactions and calls the
 * subclass's onCpuInfoChanged or onMemoryInfoChanged. asInterface returns the object itself when
 * the binder lives in this process and otherwise wraps it in a ToolServiceCallbackProxy. Callers
 * therefore use the same interface either way.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ToolServiceCallbackStub extends Binder implements ToolServiceCallback
{
    public ToolServiceCallbackStub()
    {

        // Registers this object under the token so queryLocalInterface finds it and in-process
        // calls skip parcelling.
        this.attachInterface(this, "com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
    }

    /**
     * Cast an IBinder object into an ToolServiceCallback interface, generating
     * a proxy if needed.
     */
    public static ToolServiceCallback asInterface(IBinder obj)
    {

        if ((obj == null))
        {
            return null;
        }
        IInterface iin = (IInterface)obj.queryLocalInterface("com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
        if (((iin != null) && (iin instanceof ToolServiceCallback)))
        {
            return ((ToolServiceCallback)iin);
        }
        return new ToolServiceCallbackProxy(obj);
    }

    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Each known code checks the token, reads one int and calls the matching handler, then writes
     * an empty exception slot for the proxy's readException. INTERFACE_TRANSACTION answers with
     * the token, and unknown codes go to Binder's default handling.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
        case INTERFACE_TRANSACTION:
            reply.writeString("com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
            return true;
        case TRANSACTION_onCpuInfoChanged:
            data.enforceInterface("com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
            int _arg0;
            _arg0 = data.readInt();
            this.onCpuInfoChanged(_arg0);
            reply.writeNoException();
            return true;
        case TRANSACTION_onMemoryInfoChanged:
            data.enforceInterface("com.solrano.lxsystemmanager.deviceinfor.IToolServiceCallBack");
            int _arg1;
            _arg1 = data.readInt();
            this.onMemoryInfoChanged(_arg1);
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, with CPU at +0 and memory at +1; the proxy
     * uses these same constants.
     */
    static final int TRANSACTION_onMemoryInfoChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);

    static final int TRANSACTION_onCpuInfoChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

}
